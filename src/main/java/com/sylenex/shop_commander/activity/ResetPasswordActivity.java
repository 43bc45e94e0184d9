/*
 * Runs a two-step password reset, switching between a verification-code fragment and a completion
 * fragment inside one container. Only one of them is visible at a time. switchFragment hides both
 * fragments, then adds or shows the requested one and records its tag. The tag is saved in
 * onSaveInstanceState and read back in onCreate, and onAttachFragment refills the fragment fields
 * after recreation. An SMS code event handler is registered in onCreate and unregistered in
 * onDestroy. While it is registered, its callbacks show toasts and tell the code fragment that a
 * code was sent.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.fragment.CodeForResetPasswordFragment;
import com.sylenex.shop_commander.fragment.CompleteResetPasswordFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.mob.SmsSdkError;
import com.sylenex.shop_commander.tool.SmsCodeUtils;
import com.sylenex.utils.TipToast;

import java.util.Objects;

public class ResetPasswordActivity extends BaseActivity
{
    /**
     * Bundle key for the tag of the visible step, so recreation reopens the same step.
     */
    private static final String KEY_FRAGMENT_TAG = "FragmentTagKey";

    private FrameLayout flClose;

    FrameLayout flFragmentContainer;
    /**
     * Each field is null until its fragment is added or reattached, and switchFragment relies on
     * that null to choose between adding and showing.
     */
    private Fragment codeForResetPasswordFragment;
    private Fragment completeResetPasswordFragment;
    /**
     * Last tag passed to switchFragment, written to the bundle when state is saved.
     */
    private String currentFragmentTag;
    /**
     * Kept in a field so that the exact instance registered in onCreate can be unregistered in
     * onDestroy.
     */
    private SmsCodeUtils.SmsCodeEventHandler smsCodeEventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        findViews();
        initViewListeners();
        registerSmsCodeEventHandler();

        // A fresh launch opens the code step. On recreation, requireNonNull throws if the bundle
        // holds no tag under the key.
        if (savedInstanceState == null)
            switchFragment("CodeForResetPasswordFragmentTag");
        else
            switchFragment(Objects.requireNonNull(savedInstanceState.getString(KEY_FRAGMENT_TAG)));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The handler is an anonymous inner class and holds a reference to this activity, so it is
        // removed once the activity is destroyed.
        unregisterSmsCodeEventHandler();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_FRAGMENT_TAG, currentFragmentTag);
    }

    @Override
    public void onAttachFragment(Fragment fragment)
    {
        super.onAttachFragment(fragment);

        // Fragments restored by the fragment manager attach during super.onCreate, before
        // switchFragment runs. Capturing them here means the restored instance is shown instead of
        // a second copy being added. The null checks keep the first instance seen.
        if (fragment instanceof CodeForResetPasswordFragment)
        {
            if (codeForResetPasswordFragment == null)
                codeForResetPasswordFragment = fragment;
        }
        else if (fragment instanceof CompleteResetPasswordFragment)
        {
            if (completeResetPasswordFragment == null)
                completeResetPasswordFragment = fragment;
        }
    }

    private void findViews()
    {
        flFragmentContainer = findViewById(R.id.flFragmentContainer);
        flClose = findViewById(R.id.flClose);
    }

    private void initViewListeners()
    {
        flClose.setOnClickListener(new OnViewClickListener()
        {
            @Override
            public void onViewClicked(View view)
            {
                finish();
            }
        });
    }

    private void registerSmsCodeEventHandler()
    {
        smsCodeEventHandler = new SmsCodeUtils.SmsCodeEventHandler()
        {
            @Override
            protected void onCodeSent()
            {
                TipToast.show(getString(R.string.verification_code_sent));
                // Passes the sent event to the fragment returned by
                // CodeForResetPasswordFragment.getInstance(), not to the field held here.
                CodeForResetPasswordFragment.getInstance().onVerificationCodeSent();
            }

            @Override
            protected void onError(SmsSdkError error)
            {
                TipToast.show(error.getDetail());
            }

            @Override
            protected void onError(String errorMessage)
            {
                TipToast.show(errorMessage);
            }
        };

        SmsCodeUtils.registerEventHandler(smsCodeEventHandler);
    }

    private void unregisterSmsCodeEventHandler()
    {
        SmsCodeUtils.unregisterEventHandler(smsCodeEventHandler);
    }

    /**
     * Public so another caller can move between steps, for example from the code step to the
     * completion step by passing its tag.
     */
    public void switchFragment(String fragmentTag)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every known fragment first leaves only the chosen one visible once the
        // transaction commits.
        hideAllFragments(transaction);

        switch (fragmentTag)
        {
            case "CodeForResetPasswordFragmentTag":
                if (codeForResetPasswordFragment == null)
                    transaction.add(R.id.flFragmentContainer, codeForResetPasswordFragment = CodeForResetPasswordFragment.getInstance());
                else
                    transaction.show(codeForResetPasswordFragment);
                break;
            case "CompleteResetPasswordFragmentTag":
                if (completeResetPasswordFragment == null)
                    transaction.add(R.id.flFragmentContainer, completeResetPasswordFragment = CompleteResetPasswordFragment.getInstance());
                else
                    transaction.show(completeResetPasswordFragment);
                break;
        }

        transaction.commit();
        // The tag is recorded even when it matches no case; in that case both fragments stay
        // hidden.
        currentFragmentTag = fragmentTag;
    }

    private void hideAllFragments(FragmentTransaction transaction)
    {
        if (codeForResetPasswordFragment != null)
            transaction.hide(codeForResetPasswordFragment);
        if (completeResetPasswordFragment != null)
            transaction.hide(completeResetPasswordFragment);
    }

    /**
     * Convenience launcher. The context only needs to be able to start an activity.
     */
    public static void start(Context context)
    {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }
}
