package com.sylenex.shop_commander.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.databinding.ActivityMainBinding;
import com.sylenex.shop_commander.fragment.CircleFragment;
import com.sylenex.shop_commander.fragment.DiscoverFragment;
import com.sylenex.shop_commander.fragment.FirstFragment;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.fragment.StudyFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.ImMessageData;
import com.sylenex.shop_commander.tool.ImHelper;

/**
 * The main screen: bottom tabs for home, discover, study, circle and mine, each showing its
 * fragment in flFragmentContainer; the message tab and the consult button open the conversation
 * with customer service, and the message tab carries the unread badge.
 */
public class MainActivity extends BaseActivity {
    private static final String EXTRA_FROM_NOTIFICATION = "com.sylenex.shop_commander.FromNotificationExtra";

    private static MainActivity instance;

    private ActivityMainBinding binding;
    private Fragment currentFragment;
    /**
     * The tab whose fragment is showing; the message tab never is one.
     */
    private int currentNavigationId;
    private int unreadMessageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;

        binding.rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // check() reports the button it unchecks too; only the checked one is acted on.
                RadioButton button = group.findViewById(checkedId);
                if (button != null && !button.isChecked()) {
                    return;
                }
                if (checkedId == R.id.rbMessage) {
                    doStartConversation();
                } else if (checkedId != -1) {
                    doSwitchFragment(checkedId);
                }
            }
        });
        binding.flConsultOnline.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                doStartConversation();
            }
        });
        checkNavigationButton(R.id.rbFirst);
        doSwitchFragment(R.id.rbFirst);
        updateUnreadMessageCountTextView(0);

        ImHelper.connectToImServer();
        if (UserPreferences.shouldShowMessagePopup(this)) {
            getHttpServiceViewModel().getPopupData();
        }
        if (getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)) {
            doStartConversation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onImMessageReceived(ImMessageData imMessageData) {
        if (imMessageData != null && imMessageData.getTargetType() == 0 && imMessageData.getSenderId() != 0) {
            updateUnreadMessageCountTextView(unreadMessageCount + 1);
        }
    }

    /**
     * Shows the fragment of the tab navigationId (R.id.rbFirst, rbDiscover, rbStudy, rbHairbacds
     * or rbMine), hiding the one shown before.
     */
    public void doSwitchFragment(int navigationId) {
        Fragment fragment;
        if (navigationId == R.id.rbDiscover) {
            fragment = DiscoverFragment.getInstance();
        } else if (navigationId == R.id.rbStudy) {
            fragment = StudyFragment.getInstance();
        } else if (navigationId == R.id.rbHairbacds) {
            fragment = CircleFragment.getInstance();
        } else if (navigationId == R.id.rbMine) {
            fragment = MineFragment.getInstance();
        } else {
            fragment = FirstFragment.getInstance();
        }
        currentNavigationId = navigationId;
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flFragmentContainer, fragment);
        }
        // Committed at once, so that the next call sees a fragment added here as added.
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
    }

    public void checkNavigationButton(int navigationId) {
        binding.rgMain.check(navigationId);
    }

    public void checkRbDiscover() {
        checkNavigationButton(R.id.rbDiscover);
    }

    /**
     * Checks again the tab whose fragment is showing, after the message tab was checked.
     */
    public void restoreNavigation() {
        checkNavigationButton(currentNavigationId);
    }

    public void updateUnreadMessageCountTextView(int count) {
        unreadMessageCount = count;
        binding.tvUnreadMessageCount.setText(count > 99 ? "99+" : String.valueOf(count));
        binding.tvUnreadMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for the customer service contact; BaseActivity opens the conversation with it.
     */
    public void doStartConversation() {
        getHttpServiceViewModel().getContactMethod();
    }

    /**
     * Null when no main screen exists.
     */
    @Nullable
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Brings the main screen to the front, closing the screens above it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the app from a notification click, then opens the conversation.
     */
    public static void startFromNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, true);
        context.startActivity(intent);
    }
}
