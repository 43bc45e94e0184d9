/*
 * Final step of a password reset. The user types a new password twice, and the confirm control is
 * enabled only while both entries are at least six characters long. Tapping it MD5-hashes both
 * entries and sends them to the host activity's HttpServiceViewModel, together with the mobile
 * number and code key read from the CodeForResetPasswordFragment singleton. When a
 * PasswordResettingData reply arrives, the alias, tokens and flags are stored in UserPreferences,
 * the alias is registered with the push SDK, and member information is requested. Every view-model
 * lookup casts the host to ResetPasswordActivity, so the fragment must live inside that activity.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.activity.ResetPasswordActivity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.PasswordResettingData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.EyeEditText;
import com.sylenex.utils.MessageDigestUtils;
import com.sylenex.utils.TipToast;
import com.mob.pushsdk.MobPush;

public class CompleteResetPasswordFragment extends BaseFragment {
    private EyeEditText eetPassword;
    private EyeEditText eetConfirmationPassword;
    private TextView tvComplete;
    RelativeLayout ok_rela;
    ContentLoadingProgressBar progress_bar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be found before listeners are attached to them, so these three calls must
        // keep this order.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        findViews(view);
        initViewListeners();
        observeReplyData();
        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_complete_reset_password;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference makes the next getInstance call build a new fragment
        // instead of returning this destroyed one.
        instance = null;
    }

    private void findViews(View view) {
        eetPassword = view.findViewById(R.id.eetPassword);
        eetConfirmationPassword = view.findViewById(R.id.eetConfirmationPassword);
        tvComplete = view.findViewById(R.id.tvComplete);
        ok_rela = view.findViewById(R.id.ok_rela);
        // The confirm control starts disabled, and only the text listener below enables it.
        ok_rela.setEnabled(false);
        progress_bar = view.findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.GONE);
    }

    private void initViewListeners() {
        // Both fields share one listener, so editing either field re-checks both lengths. For
        // example, 6 and 5 characters keep the control disabled, while 6 and 6 enable it. Only
        // length is checked here; whether the entries match is checked on click.
        TextChangedListener textChangedListener = new TextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                String password = eetPassword.getText();
                String confirmationPassword = eetConfirmationPassword.getText();
                if (password.length() >= 6 && confirmationPassword.length() >= 6) {
                    ok_rela.setEnabled(true);
                } else {
                    ok_rela.setEnabled(false);
                }
            }
        };
        eetPassword.setTextChangedListener(textChangedListener);
        eetConfirmationPassword.setTextChangedListener(textChangedListener);

        ok_rela.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The progress bar is shown before the entries are compared, and it is hidden
                // again only on the mismatch branch below.
                progress_bar.setVisibility(View.VISIBLE);
                String password = eetPassword.getText();
                String confirmationPassword = eetConfirmationPassword.getText();
                if (password.equals(confirmationPassword)) {
                    // The mobile number and code key come from the earlier code-entry step's
                    // singleton, so that instance must still hold them when this click runs.
                    CodeForResetPasswordFragment instance = CodeForResetPasswordFragment.getInstance();
                    String mobile = instance.getMobile();
                    String codeKey = instance.getCodeKey();
                    // Both entries are hashed before sending, so resetPassword receives only the
                    // MD5 digests, never the typed text.
                    String passwordMd5Hash = MessageDigestUtils.hash("MD5", password);
                    String confirmationPasswordMd5Hash = MessageDigestUtils.hash("MD5", confirmationPassword);
                    getHttpServiceViewModel().resetPassword(mobile, passwordMd5Hash, confirmationPasswordMd5Hash, codeKey);
                } else {
                    progress_bar.setVisibility(View.GONE);
                    TipToast.show("两次输入不一致");
                }
            }
        });
    }

    private void observeReplyData() {
        // Every PasswordResettingData posted while the view lifecycle is active is handled as a
        // successful reset; no failure field is checked here.
        getHttpServiceViewModel().passwordResettingReplyData.observe(getViewLifecycleOwner(), new Observer<PasswordResettingData>() {
            @Override
            public void onChanged(PasswordResettingData passwordResettingData) {
                TipToast.show("密码已重置");
                String alias = passwordResettingData.getAlias();
                MobPush.setAlias(alias);
                FragmentActivity activity = getActivity();
                UserPreferences.setMobPushAlias(activity, alias);
                // The token is saved to preferences and then passed directly to
                // getMemberInformation below.
                String token = passwordResettingData.getToken();
                UserPreferences.setToken(activity, token);
                UserPreferences.setShouldShowMessagePopup(activity, passwordResettingData.shouldShowPopup());
                UserPreferences.setAuthorized(activity, passwordResettingData.wasAuthorized());
                UserPreferences.setWebSocketUserToken(activity, passwordResettingData.getWebSocketToken());
                getHttpServiceViewModel().getMemberInformation(token);
                // MainActivity opens only when the reply reports no bound inviter; otherwise this
                // observer does not navigate anywhere.
                if (!passwordResettingData.isInviterBound()) {
                    MainActivity.start(getContext());
                }
            }
        });
    }

    private HttpServiceViewModel getHttpServiceViewModel() {
        // The cast makes all calls share the host activity's view model and its reply LiveData;
        // any other host throws ClassCastException.
        return ((ResetPasswordActivity) requireActivity()).getHttpServiceViewModel();
    }

    /**
     * The instance is created lazily and reused until onDestroy resets it to null.
     */
    public static CompleteResetPasswordFragment getInstance() {
        if (instance == null) {
            instance = new CompleteResetPasswordFragment();
        }
        return instance;
    }

    private static CompleteResetPasswordFragment instance;

    public static final String TAG_COMPLETE_RESET_PASSWORD_FRAGMENT = "CompleteResetPasswordFragmentTag";
}
