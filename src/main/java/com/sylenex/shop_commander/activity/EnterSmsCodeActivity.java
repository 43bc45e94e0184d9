/*
 * Second step of the SMS login and phone-binding flows: shows which number got the code, then
 * submits the code typed into SmsCodeArea. The context-name extra picks login by code or number
 * binding through the shared HTTP view model. Each reply observer stores the token, push alias,
 * popup flag and authorization in UserPreferences. It then either requests member information or
 * starts MainActivity. A 60-second countdown on the "重新获取" view gates resending. Resends go
 * through SmsCodeUtils, whose event handler is registered in onCreate and unregistered in
 * onDestroy. On success it restarts the countdown; on error it shows the message and closes the
 * screen.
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
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.mob.SmsSdkError;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.LoginByCodeData;
import com.sylenex.shop_commander.reply.MobileNumberBindingData;
import com.sylenex.shop_commander.tool.ClipboardUtils;
import com.sylenex.shop_commander.tool.SmsCodeUtils;
import com.sylenex.shop_commander.tool.TextTool;
import com.sylenex.shop_commander.widget.BlankCloseBar;
import com.sylenex.shop_commander.widget.CountdownTextView;
import com.sylenex.shop_commander.widget.SmsCodeArea;
import com.sylenex.utils.AppUtils;
import com.sylenex.utils.TipToast;
import com.mob.pushsdk.MobPush;

import java.util.Objects;

public class EnterSmsCodeActivity extends BaseActivity {
    private static final String EXTRA_RECEIVER_MOBILE = "com.sylenex.shop_commander.ReceiverMobileExtra";
    private static final String EXTRA_CONTEXT_NAME = "com.sylenex.shop_commander.ContextNameExtra";

    private BlankCloseBar blankCloseBar;
    private TextView tvReceiverMobile;
    private TextView tvModify;
    private SmsCodeArea smsCodeArea;
    private CountdownTextView ctvReget;

    /**
     * Held so onDestroy can unregister the same instance that registerEventHandler registered.
     */
    private SmsCodeUtils.SmsCodeEventHandler smsCodeEventHandler;

    private EditText tvSingleCode0;
    /**
     * Read from the clipboard in onCreate and null when TextTool finds no password. It is sent
     * only with login by code, not with binding.
     */
    private String invitationPassword;

    private static final String TAG = EnterSmsCodeActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_sms_code);

        findViews();
        initViews();
        initViewListeners();
        observeReplyData();
        registerEventHandler();

        // The screen before has sent the first code; "重新获取" asks for the next ones, as a
        // second code now would replace the one the user was told of.
        //获取邀请码
        String text = ClipboardUtils.getText(this);
        invitationPassword=TextTool.getInvitationPassword(text);

        // This first countdown labels each tick as "重新获取(n)". Countdowns started after a resend
        // use the "ns后重新获取" form instead. Both re-enable the view with the plain label when they
        // finish.
        ctvReget.start(60, new CountdownTextView.CountdownCallback() {
            @Override
            public void onStart() {
                ctvReget.setEnabled(false);
            }

            @Override
            public void onTick(long countdown) {
                ctvReget.setText(String.format("重新获取(%d)", countdown));
            }

            @Override
            public void onFinish() {
                ctvReget.setEnabled(true);
                ctvReget.setText("重新获取");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventHandler();
    }

    /**
     * Closes this screen when BaseActivity reports that the user has logged in.
     */
    @Override
    protected void onUserLoggedIn() {
        super.onUserLoggedIn();
        finish();
    }

    private void findViews() {
        blankCloseBar = findViewById(R.id.blankCloseBar);
        tvReceiverMobile = findViewById(R.id.tvReceiverMobile);
        tvModify = findViewById(R.id.tvModify);
        smsCodeArea = findViewById(R.id.smsCodeArea);
        ctvReget = findViewById(R.id.ctvReget);
        View back_image=findViewById(R.id.back_image);
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initViews() {
        blankCloseBar.setActivity(this);

        String receiverMobile = getReceiverMobile();
        // The number comes from the intent. If the extra is missing, String.format writes the text
        // "null" into the label.
        tvReceiverMobile.setText(String.format("已将验证码发至：%s", receiverMobile));
    }

    private void initViewListeners() {
        smsCodeArea.setOnCodeCompletedListener(new SmsCodeArea.OnCodeCompletedListener() {
            @Override
            public void onCodeCompleted(String smsCode) {
                //获取渠道包
               String channel_value=AppUtils.getMetaDataStringValue(EnterSmsCodeActivity.this,"UMENG_CHANNEL" );

                String context_names = getIntent().getStringExtra(EXTRA_CONTEXT_NAME);
                if (Objects.requireNonNull(context_names).equals("LoginActivity")) {
                    // Login also sends the clipboard invitation password, which may be null. The
                    // binding call below takes no password.
                    getHttpServiceViewModel().loginByCode(
                            getReceiverMobile(),
                            smsCode,channel_value,invitationPassword
                    );
                } else if (Objects.requireNonNull(context_names).equals("BindMobileActivity")) {
                    getHttpServiceViewModel().bindMobileNumber(getReceiverMobile(), smsCode,channel_value);
                }
            }
        });

        tvModify.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Finishing returns to the previous screen so the number can be changed there;
                // this screen starts nothing new.
                finish();
            }
        });

        ctvReget.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // 将验证码清空
                TextView tvSingleCode0 = smsCodeArea.findViewById(R.id.tvSingleCode0);
                TextView tvSingleCode1 = smsCodeArea.findViewById(R.id.tvSingleCode1);
                TextView tvSingleCode2 = smsCodeArea.findViewById(R.id.tvSingleCode2);
                TextView tvSingleCode3 = smsCodeArea.findViewById(R.id.tvSingleCode3);
                TextView tvUnderline0 = smsCodeArea.findViewById(R.id.tvUnderline0);
                TextView tvUnderline1 = smsCodeArea.findViewById(R.id.tvUnderline1);
                TextView tvUnderline2 = smsCodeArea.findViewById(R.id.tvUnderline2);
                TextView tvUnderline3 = smsCodeArea.findViewById(R.id.tvUnderline3);
                tvSingleCode0.setText("");
                tvSingleCode1.setText("");
                tvSingleCode2.setText("");
                tvSingleCode3.setText("");
                tvUnderline0.setEnabled(false);
                tvUnderline1.setEnabled(false);
                tvUnderline2.setEnabled(false);
                tvUnderline3.setEnabled(false);

                getVerificationCode();
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().loginByCodeReplyData.observe(this, new Observer<LoginByCodeData>() {
            @Override
            public void onChanged(LoginByCodeData loginByCodeData) {

                // Everything in the reply is stored before navigating. The token saved here is the
                // one passed to getMemberInformation when an inviter is bound. Only login saves
                // the WebSocket chat token; the binding observer does not.
                boolean is_have_entry = loginByCodeData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(EnterSmsCodeActivity.this,is_have_entry);
                String mobPushAlias = loginByCodeData.getAlias();
                // The alias goes to MobPush at once and is also kept in UserPreferences.
                MobPush.setAlias(mobPushAlias);
                UserPreferences.setMobPushAlias(EnterSmsCodeActivity.this, mobPushAlias);

                String token = loginByCodeData.getToken();
                UserPreferences.setToken(EnterSmsCodeActivity.this, token);
                //设置用户类型，判断是否认证
                boolean authorized = loginByCodeData.wasAuthorized();
                UserPreferences.setAuthorized(EnterSmsCodeActivity.this,authorized);

                //缓存聊天需要的token
                UserPreferences.setWebSocketUserToken(EnterSmsCodeActivity.this,loginByCodeData.getWebSocketToken());

                // With an inviter bound, member information is requested with the new token.
                // Without one, MainActivity starts directly.
                if (loginByCodeData.isInviterBound()) {
                    getHttpServiceViewModel().getMemberInformation(token);
                } else {
                    MainActivity.start(EnterSmsCodeActivity.this);
                }
            }
        });

        getHttpServiceViewModel().mobileNumberBindingReplyData.observe(this, new Observer<MobileNumberBindingData>() {
            @Override
            public void onChanged(MobileNumberBindingData mobileNumberBindingData) {
                // Stores the same values as the login observer except the WebSocket token, then
                // makes the same bound-inviter choice.
                String mobPushAlias = mobileNumberBindingData.getAlias();
                MobPush.setAlias(mobPushAlias);
                UserPreferences.setMobPushAlias(EnterSmsCodeActivity.this, mobPushAlias);

                String token = mobileNumberBindingData.getToken();
                UserPreferences.setToken(EnterSmsCodeActivity.this, token);
                boolean is_have = mobileNumberBindingData.shouldShowPopup();
                UserPreferences.setShouldShowMessagePopup(EnterSmsCodeActivity.this, is_have);
                //设置认证相关
                boolean authorized = mobileNumberBindingData.wasAuthorized();
                UserPreferences.setAuthorized(EnterSmsCodeActivity.this,authorized);

                if (mobileNumberBindingData.isInviterBound()) {
                    getHttpServiceViewModel().getMemberInformation(token);
                } else {
                    MainActivity.start(EnterSmsCodeActivity.this);
                }
            }
        });
    }

    private String getReceiverMobile() {
        return getIntent().getStringExtra(EXTRA_RECEIVER_MOBILE);
    }

    private void registerEventHandler() {
        smsCodeEventHandler = new SmsCodeUtils.SmsCodeEventHandler() {
            @Override
            protected void onCodeSent() {
                // Each successful send starts a new 60-second countdown, which keeps the view
                // disabled until onFinish re-enables it.
                ctvReget.start(60, new CountdownTextView.CountdownCallback() {
                    @Override
                    public void onStart() {
                        ctvReget.setEnabled(false);
                    }

                    @Override
                    public void onTick(long countdown) {
                        ctvReget.setText(String.format("%ds后重新获取", countdown));
                    }

                    @Override
                    public void onFinish() {
                        ctvReget.setEnabled(true);
                        ctvReget.setText("重新获取");
                    }
                });
            }

            @Override
            protected void onError(SmsSdkError error) {
                // Both error forms show their message and finish, so the user goes back to the
                // previous screen to try again.
                TipToast.show(error.getDetail());
                finish();
            }

            @Override
            protected void onError(String errorInfo) {
                TipToast.show(errorInfo);
                finish();
            }
        };

        SmsCodeUtils.registerEventHandler(smsCodeEventHandler);
    }

    private void unregisterEventHandler() {
        SmsCodeUtils.unregisterEventHandler(smsCodeEventHandler);
    }

    /**
     * The context name only gates the request: both known names send a code to the same number in
     * the same way.
     */
    private void getVerificationCode() {
        String receiverMobile = getReceiverMobile();
        String context_name = getIntent().getStringExtra(EXTRA_CONTEXT_NAME);

        if (Objects.requireNonNull(context_name).equals("BindMobileActivity")) {
            SmsCodeUtils.getVerificationCode(this, receiverMobile);
        } else if (Objects.requireNonNull(context_name).equals("LoginActivity")) {
            SmsCodeUtils.getVerificationCode(this, receiverMobile);
        }
    }

    /**
     * contextName should be "LoginActivity" or "BindMobileActivity". A null name makes code
     * completion and "重新获取" throw, and other names leave them without effect.
     */
    public static void start(
            Context context,
            String receiverMobile,
            String contextName
    ) {
        // Later steps need both extras: the mobile for the label and the requests, and the context
        // name to choose between login and binding.
        Intent intent = new Intent(
                context,
                EnterSmsCodeActivity.class
        );
        intent.putExtra(
                EXTRA_RECEIVER_MOBILE,
                receiverMobile
        );
        intent.putExtra(
                EXTRA_CONTEXT_NAME,
                contextName
        );
        context.startActivity(intent);
    }
}
