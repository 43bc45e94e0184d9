/*
 * Inflates one layout that has two exclusive states: a live-ended message block, or a
 * no-permission notice with upgrade and contact-teacher actions. Callers pick the state with
 * showLiveEndedViews or showHasNoPermissionRelatedViews. Clicks on the two action views are passed
 * to the listeners set through the two setters.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.listener.OnViewClickListener;

public class LiveEndedLayout extends LinearLayout {
    private LinearLayout llLiveEnded;
    private TextView tvLiveEnded;
    private TextView tvHasNoPermission;
    private TextView tvContactTeacherToOpen;
    private TextView now_upgrade;
    private OnContactTeacherToOpenClickListener onContactTeacherToOpenClickListener;
    private ClickListener clickListener;

    public LiveEndedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate attaches layout_live_ended under this view, so findViews must run after it.
        // initViewListeners must run after findViews, because it uses the found views.
        inflate(context, R.layout.layout_live_ended, this);
        findViews();
        initViewListeners();
    }

    private void findViews() {
        llLiveEnded = findViewById(R.id.llLiveEnded);
        tvLiveEnded = findViewById(R.id.tvLiveEnded);
        tvHasNoPermission = findViewById(R.id.tvHasNoPermission);
        tvContactTeacherToOpen = findViewById(R.id.tvContactTeacherToOpen);
        now_upgrade = findViewById(R.id.now_upgrade);
    }

    private void initViewListeners() {
        tvContactTeacherToOpen.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
              // No null check is made: a click before setOnContactTeacherToOpenClickListener is
              // called throws NullPointerException.
              onContactTeacherToOpenClickListener.onContactTeacherToOpenClicked();
            }
        });

        now_upgrade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule here: setOnItmeClickListener must be called before now_upgrade can be
                // tapped.
                clickListener.onItmeClickListener();
            }
        });
    }

    /**
     * Shows the live-ended-related views, including the message that tells user
     * this live has ended.
     *
     * @param liveEndedMessage the live-ended message.
     */
    public void showLiveEndedViews(String liveEndedMessage) {
        tvLiveEnded.setText(liveEndedMessage);

        // Shows only the ended block and hides all three no-permission views, so the two states
        // never show together.
        llLiveEnded.setVisibility(VISIBLE);
        tvHasNoPermission.setVisibility(GONE);
        now_upgrade.setVisibility(GONE);
        tvContactTeacherToOpen.setVisibility(GONE);
    }

    public void showHasNoPermissionRelatedViews() {
        tvHasNoPermission.setVisibility(VISIBLE);
        now_upgrade.setVisibility(VISIBLE);

        // INVISIBLE keeps the ended block's space, so the layout does not shift.
        llLiveEnded.setVisibility(INVISIBLE);
        tvContactTeacherToOpen.setVisibility(VISIBLE);
    }

    public void setllLiveEndGone() {
        // GONE removes the ended block's space, unlike the INVISIBLE used in the no-permission
        // state, so the views around it move.
        llLiveEnded.setVisibility(GONE);
    }

    public void setOnContactTeacherToOpenClickListener(OnContactTeacherToOpenClickListener onContactTeacherToOpenClickListener) {
        this.onContactTeacherToOpenClickListener = onContactTeacherToOpenClickListener;
    }

    public void setOnItmeClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface OnContactTeacherToOpenClickListener {
        void onContactTeacherToOpenClicked();
    }
    public interface ClickListener {
        void onItmeClickListener();
    }
}
