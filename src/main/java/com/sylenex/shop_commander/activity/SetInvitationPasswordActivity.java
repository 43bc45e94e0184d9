/*
 * Lets the user set an invitation password and sends the entered text through the HTTP view model.
 * Confirm is enabled only while the field is non-empty, and "not now" closes the screen. When the
 * setting reply arrives, a toast is shown, the activity finishes and four fragments are refreshed.
 * Each fragment is reached through its static getInstance().
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.fragment.DiscoverFragment;
import com.sylenex.shop_commander.fragment.FirstFragment;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.fragment.StudyFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.reply.InvitationPasswordSettingData;
import com.sylenex.shop_commander.widget.BlankCloseBar;
import com.sylenex.utils.TipToast;

public class SetInvitationPasswordActivity extends BaseActivity
{
    private BlankCloseBar blankCloseBar;
    private EditText etInvitationPassword;
    private TextView tvConfirm;
    private TextView tvNotNow;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_invitation_password);
        findViews();
        initViews();
        initViewListeners();
        observeReplyData();
    }

    private void findViews()
    {
        blankCloseBar = findViewById(R.id.blankCloseBar);
        etInvitationPassword = findViewById(R.id.etInvitationPassword);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvNotNow = findViewById(R.id.tvNotNow);
    }

    private void initViews()
    {
        // Passes this activity to the close bar.
        blankCloseBar.setActivity(this);
    }

    private void initViewListeners()
    {
        tvConfirm.setOnClickListener(new OnViewClickListener()
        {
            @Override
            public void onViewClicked(View view)
            {
                // Sends the field text exactly as typed, without trimming.
                getHttpServiceViewModel().setInvitationPassword(etInvitationPassword.getText().toString());
            }
        });
        tvNotNow.setOnClickListener(new OnViewClickListener()
        {
            @Override
            public void onViewClicked(View view)
            {
                finish();
            }
        });
        etInvitationPassword.addTextChangedListener(new TextChangedListener()
        {
            @Override
            public void afterTextChanged(String text)
            {
                // Any character, even a single space, enables confirm, and an empty field disables
                // it.
                if (text.isEmpty())
                    setConfirmTextViewEnabled(false);
                else
                    setConfirmTextViewEnabled(true);
            }
        });
    }

    private void observeReplyData()
    {
        getHttpServiceViewModel().invitationPasswordSettingReplyData.observe(this, new Observer<InvitationPasswordSettingData>()
        {
            @Override
            public void onChanged(InvitationPasswordSettingData invitationPasswordSettingData)
            {
                // finish() does not return early, so the four update calls below still run after
                // the activity is told to close.
                TipToast.show("邀请口令设置成功");
                finish();
                // Each fragment is reached through its getInstance(), not through a reference held
                // by this activity.
                MineFragment.getInstance().update();
                FirstFragment.getInstance().update();
                DiscoverFragment.getInstance().update();
                StudyFragment.getInstance().update();
            }
        });
    }

    /**
     * Dims the button to 0.3 alpha when disabled and restores full opacity when enabled.
     */
    private void setConfirmTextViewEnabled(boolean enabled)
    {
        if (enabled)
        {
            tvConfirm.setEnabled(true);
            tvConfirm.setAlpha(1F);
        }
        else
        {
            tvConfirm.setEnabled(false);
            tvConfirm.setAlpha(0.3F);
        }
    }

    /**
     * Starts this screen from any context.
     */
    public static void start(Context context)
    {
        context.startActivity(new Intent(context, SetInvitationPasswordActivity.class));
    }
}
