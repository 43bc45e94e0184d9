/*
 * Runs the code step of a password reset inside ResetPasswordActivity: the user types a mobile
 * number, asks for an SMS code, types the code and taps next. Requests go through the activity's
 * HttpServiceViewModel, and replies come back on two LiveData observers. A sent-message reply
 * starts a 60-second countdown on the get-code button. A code-check reply either stores codeKey
 * and switches to "CompleteResetPasswordFragmentTag", or restores the next button. getMobile and
 * getCodeKey expose the entered number and the returned key.
 */
package com.sylenex.shop_commander.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.activity.ResetPasswordActivity;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.reply.CodeCheckingData;
import com.sylenex.shop_commander.reply.DypnsAuthSdkInfoData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.utils.TipToast;

//获取验证码
public class CodeForResetPasswordFragment extends BaseFragment {
    public static final String TAG_CODE_FOR_RESET_PASSWORD_FRAGMENT = "CodeForResetPasswordFragmentTag";

    /**
     * Holds the shared instance from getInstance; onDestroy clears it, so a new fragment is built
     * after the old one is destroyed.
     */
    private static CodeForResetPasswordFragment instance;

    private EditText etMobile;
    private EditText etCode;
    private CountdownTextView ctvGetCode;
    private TextView tvNext;
    RelativeLayout next_rela;
    ContentLoadingProgressBar progress_bar;
    private String codeKey;

    public CodeForResetPasswordFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        findViews(view);
        initViews();
        initViewListeners();
        observeReplyData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        cleanup();
    }

    // region init
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_code_for_reset_password;
    }

    private void findViews(View view) {
        etMobile = view.findViewById(R.id.etMobile);
        etCode = view.findViewById(R.id.etCode);
        ctvGetCode = view.findViewById(R.id.ctvGetCode);
        tvNext = view.findViewById(R.id.tvNext);
        next_rela = view.findViewById(R.id.next_rela1);
        progress_bar = view.findViewById(R.id.progress_bar);
        // The progress bar starts hidden and the next label is set here, so a recreated view
        // begins in the idle state.
        progress_bar.setVisibility(View.GONE);
        tvNext.setText("下一步");

    }

    private void initViews() {

    }

    private void initViewListeners() {
        etCode.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                // Next is enabled only at exactly four characters: "1234" enables it, while "123"
                // or "12345" disables it.
                if (s.length() == 4) {
                    next_rela.setEnabled(true);
                } else {
                    next_rela.setEnabled(false);
                }
            }
        });
        ctvGetCode.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                String mobile = etMobile.getText().toString();

                // Only an 11-character number is sent, with "resetPassword" as the second
                // argument; any other length shows a toast and sends nothing.
                if (mobile.length() == 11) {
                    getHttpServiceViewModel().getSendMessageReseat(mobile, "resetPassword");
                } else {
                    TipToast.show("输入的手机号长度有误");
                }
            }
        });
        next_rela.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                // Shows the loading state before the code check. The code-check observer then
                // either leaves this fragment or restores the idle state.
                progress_bar.setVisibility(View.VISIBLE);
                tvNext.setText("加载中");
                String mobile = etMobile.getText().toString();

                String code = etCode.getText().toString();

                getHttpServiceViewModel().checkCode(mobile, code);
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().codeCheckingReplyData.observe(
                getViewLifecycleOwner(),
                new Observer<CodeCheckingData>() {
                    @Override
                    public void onChanged(CodeCheckingData codeCheckingData) {
                        // A non-null reply keeps its codeKey for getCodeKey and switches fragments
                        // by tag. A null reply resets the label and progress bar and disables
                        // next, which only the next text change in the code field enables again.
                        if (codeCheckingData != null) {
                            codeKey = codeCheckingData.getCodeKey();

                            getOwnerActivity().switchFragment("CompleteResetPasswordFragmentTag");
                        } else {
                            next_rela.setEnabled(false);
                            tvNext.setText("下一步");
                            progress_bar.setVisibility(View.GONE);
                        }
                    }
                }
        );

        // Each value this LiveData emits, null included, restarts the 60-second countdown. A value
        // already set is also delivered again when a recreated view starts observing.
        getHttpServiceViewModel().getSendMessageReseat.observe(
                getViewLifecycleOwner(),
                new Observer<DypnsAuthSdkInfoData>() {
                    @Override
                    public void onChanged(DypnsAuthSdkInfoData dypnsAuthSdkInfoData) {
                        // While counting down, the button is disabled and shows the remaining
                        // seconds, such as "42s". On finish it is enabled again with the default
                        // label.
                        ctvGetCode.start(60, new CountdownTextView.CountdownCallback() {
                            @Override
                            public void onStart() {
                                ctvGetCode.setEnabled(false);
                            }

                            @Override
                            public void onTick(long timeInSeconds) {
                                ctvGetCode.setText(timeInSeconds + "s");
                            }

                            @Override
                            public void onFinish() {
                                ctvGetCode.setEnabled(true);
                                ctvGetCode.setText(getString(R.string.get_verification_code));
                            }
                        });
                    }
                }
        );
    }
    // endregion

    private HttpServiceViewModel getHttpServiceViewModel() {
        // Reads the view model from the host activity, so it works only while the fragment is
        // attached to a ResetPasswordActivity.
        return getOwnerActivity().getHttpServiceViewModel();
    }

    private ResetPasswordActivity getOwnerActivity() {
        return (ResetPasswordActivity) getActivity();
    }

    /**
     * Starts the same 60-second countdown as the sent-message observer, for callers outside this
     * fragment.
     */
    public void onVerificationCodeSent() {
        ctvGetCode.start(60, new CountdownTextView.CountdownCallback() {
            @Override
            public void onStart() {
                ctvGetCode.setEnabled(false);
            }

            @Override
            public void onTick(long timeInSeconds) {
                ctvGetCode.setText(timeInSeconds + "s");
            }

            @Override
            public void onFinish() {
                ctvGetCode.setEnabled(true);
                ctvGetCode.setText(getString(R.string.get_verification_code));
            }
        });
    }

    public String getMobile() {
        return etMobile.getText().toString();
    }

    /**
     * Stays null until a successful code check has stored a key.
     */
    String getCodeKey() {
        return this.codeKey;
    }

    public static CodeForResetPasswordFragment getInstance() {
        if (instance == null) {
            instance = new CodeForResetPasswordFragment();
        }

        return instance;
    }

    private void cleanup() {
        instance = null;
    }
}
