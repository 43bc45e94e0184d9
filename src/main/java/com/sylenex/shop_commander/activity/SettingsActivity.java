/*
 * Shows the settings screen: the Alipay binding state, the cache size, a version label, links to
 * related screens, and logout. onCreate finds the views, wires the listeners, attaches LiveData
 * observers on the shared HTTP view model, and then requests the balance. The balance reply sets
 * the Alipay label, and the label's text decides what a tap on the Alipay row does. Binding runs
 * from authorization to the user-info reply, then a confirm dialog, then the bind reply. Unbinding
 * runs from a dialog to an SMS code, whose events reach a handler registered for the activity's
 * lifetime, and then to the unbind reply.
 */
package com.sylenex.shop_commander.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alipay.sdk.app.OpenAuthTask;
import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.ClearCacheDialog;
import com.sylenex.shop_commander.dialog.ConfirmBindingDialog;
import com.sylenex.shop_commander.dialog.ConfirmLogoutDialog;
import com.sylenex.shop_commander.dialog.ConfirmUnbindingAlipayDialog;
import com.sylenex.shop_commander.dialog.UpdateAppDialog;
import com.sylenex.shop_commander.fragment.DiscoverFragment;
import com.sylenex.shop_commander.fragment.FirstFragment;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.fragment.StudyFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.mob.SmsSdkError;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.AlipayBindingData;
import com.sylenex.shop_commander.reply.AlipayUnbindingData;
import com.sylenex.shop_commander.reply.AlipayUserInfoData;
import com.sylenex.shop_commander.reply.BalanceData;
import com.sylenex.shop_commander.reply.CheckUpdatesData;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.tool.AlipayUtils;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.tool.SmsCodeUtils;
import com.sylenex.utils.ContextUtils;
import com.sylenex.shop_commander.tool.FileTool;
import com.sylenex.utils.TipToast;

import java.io.File;

public class SettingsActivity extends BaseActivity {
    private static final String TAG = SettingsActivity.class.getName();
    /**
     * Latest non-null balance reply. The unbind dialog reads the Alipay nickname from it when it
     * opens.
     */
    private BalanceData balanceData;
    private TextView tvAlipayLabel;
    /**
     * Stays null until the row is tapped in a bound state. The SMS handler uses it to restart the
     * countdown, and the unbind observer uses it to dismiss the dialog.
     */
    private ConfirmUnbindingAlipayDialog confirmUnbindingAlipayDialog;
    /**
     * Created in the user-info observer. The bind observer dismisses it, so a bind reply is
     * expected only after this dialog exists.
     */
    private ConfirmBindingDialog confirmBindingDialog;
    /**
     * The same instance must be passed to unregisterEventHandler, so it is kept rather than
     * rebuilt.
     */
    private SmsCodeUtils.SmsCodeEventHandler smsCodeEventHandler;
    private TextView tvCacheSize;
    private TextView tvCheckForUpdates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        // The views must be found first, because initViews and the listeners use tvCacheSize,
        // tvCheckForUpdates and tvAlipayLabel.
        findViews();
        initViews();
        initViewListeners();
        observeReplyData();
        // The balance is requested on a fresh start, or after recreation when the view model
        // holds no reply yet. Until it arrives the empty label makes the Alipay row ignore taps.
        if (savedInstanceState == null || getHttpServiceViewModel().balanceReplyData.getValue() == null) getHttpServiceViewModel().getBalance();
        // Registered once per creation. The handler receives the SMS results for the unbind
        // dialog's code request.
        registerEventHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so SMS events stop reaching this destroyed
        // screen and its dialog.
        unregisterEventHandler();
    }

    private void findViews() {
        tvAlipayLabel = findViewById(R.id.tvAlipayLabel);
        tvCacheSize = findViewById(R.id.tvCacheSize);
        tvCheckForUpdates = findViewById(R.id.tvCheckForUpdates);
    }

    /* 重设状态栏 */
    @Override
    protected void onResume() {
        // This runs on every resume. It clears the translucent status flag and sets the
        // draw-system-bar-backgrounds flag, which setStatusBarColor needs before it takes effect,
        // and paints the bar white.
        super.onResume();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
    }

    private void initViews() {
        // Converts bytes to megabytes with one decimal. The float cast comes before dividing, so
        // the fraction is kept: 3,670,016 bytes / 1024 / 1024 = 3.5, shown as "3.5M".
        tvCacheSize.setText(String.format("%.1fM",
                (float) getCacheDirLength() / 1024 / 1024));
    }

    private void initViewListeners() {
        findViewById(R.id.flBack).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                finish();
            }
        });
        findViewById(R.id.tvAccountBinding).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                AccountBindingActivity.start(v.getContext());
            }
        });
        findViewById(R.id.rlManageAlipay).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The label text chooses the action. "绑定" or "未绑定" starts Alipay authorization.
                // Any other text, such as "已绑定" or "解绑", opens the unbind dialog.
                CharSequence text = tvAlipayLabel.getText();
                if (TextUtils.isEmpty(text)) return;
                if (text.equals("绑定")) {
                    AlipayUtils.authorize(SettingsActivity.this, new OpenAuthTask.Callback() {
                        @Override
                        public void onResult(int i, String s, Bundle bundle) {
                            // A null bundle shows an error toast. A bundle without "auth_code"
                            // ends silently with no request.
                            if(null == bundle){
                                TipToast.show("授权出错，未获取到授权数据");
                                return;
                            }
                            String auth_code = bundle.getString("auth_code");
                            if(auth_code != null){
                                // The auth code fetches the Alipay user. The reply is handled in
                                // observeReplyData, which opens the binding confirmation.
                                getHttpServiceViewModel().getAlipayUserInfo(auth_code);
                            }
                        }
                    });

                } else if (text.equals("未绑定")) {
                    AlipayUtils.authorize(SettingsActivity.this, new OpenAuthTask.Callback() {
                        @Override
                        public void onResult(int i, String s, Bundle bundle) {
                            if(null == bundle){
                                TipToast.show("授权出错，未获取到授权数据");
                                return;
                            }
                            String auth_code = bundle.getString("auth_code");
                            if(auth_code != null){
                                getHttpServiceViewModel().getAlipayUserInfo(auth_code);
                            }
                        }
                    });
                } else {
                    // The dialog shows the nickname from the latest balance reply.
                    confirmUnbindingAlipayDialog = new ConfirmUnbindingAlipayDialog(v.getContext(),
                            balanceData.getAlipayUserNickname()) {
                        @Override
                        protected void onGetCodeClicked() {
                            // The code is requested for the mobile stored with the member
                            // information. Success or failure comes back through
                            // smsCodeEventHandler.
                            MemberInformationData data = UserPreferences.getMemberInformationData(SettingsActivity.this);
                            SmsCodeUtils.getVerificationCode(SettingsActivity.this, data.getMobile());
                        }

                        @Override
                        protected void onConfirmClicked(String verificationCode) {
                            // Only a 4-character code is sent. An entry of 3 or 5 characters shows
                            // a toast and makes no request.
                            if (verificationCode.length() == 4) {
                                getHttpServiceViewModel().unbindAlipay(verificationCode);
                            } else {
                                TipToast.show("验证码长度有误");
                            }
                        }
                    };
                    confirmUnbindingAlipayDialog.show();
                }
            }
        });
        findViewById(R.id.tvMessagePushSettings).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                startActivity(new Intent(v.getContext(), PushMessageSettingsActivity.class));
            }
        });
        findViewById(R.id.rlClearCache).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                Context context = v.getContext();
                // The subclass's onCacheCleared recounts the directories from disk with the same
                // formula as initViews, so the label shows what is really left.
                new ClearCacheDialog(context) {
                    @Override
                    protected void onCacheCleared() {
                        TipToast.show(getString(R.string.cleared_successfully));
                        tvCacheSize.setText(String.format("%.1fM",
                                (float) getCacheDirLength() / 1024 / 1024));
                    }
                }.show();
            }
        });
        findViewById(R.id.tvAboutUs).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                startActivity(new Intent(v.getContext(), AboutUsActivity.class));
            }
        });
        TextView tvVersionNumber = findViewById(R.id.version_number);
        // The version label is a fixed string and is not read from the package info.
        tvVersionNumber.setText("版本号2.2.9");
        findViewById(R.id.tvJoinUs).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                startActivity(new Intent(v.getContext(), JoinUsActivity.class));
            }
        });
        findViewById(R.id.tvLogout).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                new ConfirmLogoutDialog(SettingsActivity.this) {
                    @Override
                    protected void onConfirmClicked() {
                        // Confirming hands this activity to LoginHelper, which leads to the login
                        // screen.
                        LoginHelper.gotoLoginActivity(SettingsActivity.this);
                    }
                }.show();
            }
        });
        /* 检查、更新 */
        tvCheckForUpdates.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The reply arrives at the CheckUpdatesReplyObserver attached in observeReplyData.
                getHttpServiceViewModel().checkUpdates();
            }
        });
    }

    private void observeReplyData() {
        getHttpServiceViewModel().balanceReplyData.observe(this, new Observer<BalanceData>() {
            @Override
            public void onChanged(BalanceData balanceData) {
                // A null balance reply closes the screen. Otherwise the reply is stored for the
                // unbind dialog, and the label becomes "已绑定" or "未绑定".
                if (balanceData == null)
                    finish();
                else {
                    SettingsActivity.this.balanceData = balanceData;
                    if (balanceData.wasAlipayBound())
                        tvAlipayLabel.setText("已绑定");
                    else
                        tvAlipayLabel.setText("未绑定");

                }
            }
        });
        getHttpServiceViewModel().alipayUserInfoReplyData.observe(this, new Observer<AlipayUserInfoData>() {
            @Override
            public void onChanged(AlipayUserInfoData data) {
                // Avatar and nickname are shown in the confirm dialog and sent again, together
                // with the user id, when binding is confirmed.
                String avatar = data.getAvatar();
                String nickname = data.getNickName();
                confirmBindingDialog = new ConfirmBindingDialog(SettingsActivity.this, avatar, nickname) {
                    @Override
                    protected void onConfirmClicked() {
                        getHttpServiceViewModel().bindAlipay(data.getUserId(), nickname, avatar);
                    }
                };
                confirmBindingDialog.show();
            }
        });
        getHttpServiceViewModel().alipayBindingReplyData.observe(this, new Observer<AlipayBindingData>() {
            @Override
            public void onChanged(AlipayBindingData data) {
                // Dismisses the dialog built by the user-info observer. The label becomes "解绑",
                // which sends the next row tap to the unbind branch.
                confirmBindingDialog.dismiss();
                TipToast.show("支付宝已绑定");
                tvAlipayLabel.setText("解绑");
            }
        });
        getHttpServiceViewModel().alipayUnbindingReplyData.observe(this, new Observer<AlipayUnbindingData>() {
            @Override
            public void onChanged(AlipayUnbindingData alipayUnbindingData) {
                // Kept in a field when the dialog opened. After unbinding the label returns to
                // "绑定", the success screen opens, and the four main tabs are told to update. A
                // recreated screen has no dialog and only gets the label.
                tvAlipayLabel.setText("绑定");
                if (confirmUnbindingAlipayDialog == null)
                    return;
                confirmUnbindingAlipayDialog.dismiss();
                AlipayUnbindingSuccessActivity.start(SettingsActivity.this);
                FirstFragment.getInstance().update();
                DiscoverFragment.getInstance().update();
                StudyFragment.getInstance().update();
                MineFragment.getInstance().update();
            }
        });
        // A separate observer class holds this activity as the context for the update dialog.
        getHttpServiceViewModel().checkUpdatesReplyData.observe(this, new CheckUpdatesReplyObserver(this));

    }

    /**
     * Offers the download of a newer version, else says that the app is up to date. The help
     * center's page asks for updates too and hands the reply on here.
     */
    static class CheckUpdatesReplyObserver implements Observer<CheckUpdatesData> {
        /**
         * Used as the context for the update dialog.
         */
        private final Activity activity;

        CheckUpdatesReplyObserver(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(CheckUpdatesData data) {
            // A null reply shows neither a dialog nor a toast.
            if (data != null) {
                int latestVersionCode = data.getLatestVersionCode();
                // An update is offered only when the reported code is above 229. For example, 230
                // opens the dialog, while 229 or lower shows the "当前已是最新版" toast.
                if (latestVersionCode > 229) {
                    new UpdateAppDialog(activity, data.getUpdataDescription()) {
                        @Override
                        protected void onCloseClicked() {
                            dismiss();
                        }

                        @Override
                        protected void onDownloadClicked() {
                            // The dialog is dismissed before the download URL is handed to the
                            // default browser.
                            dismiss();
                            ContextUtils.openUrlWithDefaultBrowser(getContext(), data.getDownloadUrl());
                        }
                    }.setMessage("检测到最新版\n是否下载？").show();
                } else {
                    TipToast.show("当前已是最新版", true);
                }

            }
        }
    }

    private void registerEventHandler() {
        // onCodeSent restarts the countdown on the unbind dialog only if one has been created.
        // Both error forms show their text as a toast.
        smsCodeEventHandler = new SmsCodeUtils.SmsCodeEventHandler() {
            @Override
            protected void onCodeSent() {
                TipToast.show(getString(R.string.verification_code_sent));
                if (confirmUnbindingAlipayDialog != null)
                    confirmUnbindingAlipayDialog.updateCountdownTextView();
            }

            @Override
            protected void onError(SmsSdkError smsSdkError) {
                TipToast.show(smsSdkError.getDetail());
            }

            @Override
            protected void onError(String error) {
                TipToast.show(error);
            }
        };
        SmsCodeUtils.registerEventHandler(smsCodeEventHandler);
    }

    private void unregisterEventHandler() {
        SmsCodeUtils.unregisterEventHandler(smsCodeEventHandler);
    }

    /**
     * 计算缓存大小
     *
     * @return 缓存总长度：字节（byte）
     */
    private long getCacheDirLength() {
        // The size is the sum of three directories: the internal cache, the external cache, and a
        // "Mob/<package name>" folder under the external storage root.
        File cacheDir = getCacheDir();
        File externalCacheDir = getExternalCacheDir();
        File mobDir = new File(Environment.getExternalStorageDirectory(),
                "Mob/" + getPackageName());
        long cacheDirLength = FileTool.getDirLength(cacheDir);
        // getExternalCacheDir returns null, e.g. with external storage unavailable; that directory
        // then counts as zero.
        long externalCacheDirLength = externalCacheDir == null ? 0 : FileTool.getDirLength(externalCacheDir);
        // The Mob folder is built from a path, so it may not exist. FileTool decides what such a
        // folder counts as.
        long mobCacheDirLength = FileTool.getDirLength(mobDir);
        Log.d(TAG, "cacheDirLength: " + cacheDirLength);
        Log.d(TAG, "externalCacheDirLength: " + externalCacheDirLength);
        Log.d(TAG, "mobCacheDirLength: " + mobCacheDirLength);
        return cacheDirLength + externalCacheDirLength + mobCacheDirLength;
    }

    /**
     * 返回应用versionCode
     */
    public static String getAppVersionCode(Context context) {
        // Starts at 0, so any exception thrown while reading the package info, such as
        // NameNotFoundException, returns "0".
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }
        // Concatenating with "" turns the int into its decimal text, for example 229 becomes
        // "229".
        return versionCode + "";
    }
}
