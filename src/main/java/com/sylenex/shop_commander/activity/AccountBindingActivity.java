/*
 * Lets a signed-in member see a masked mobile number and link a WeChat or QQ account. Tapping an
 * unbound row opens a BindChatIdDialog, and its open button runs bindThirdPlatform, which asks
 * ShareSDK for the user's profile. The shared PlatformActionListener then passes the returned
 * union id, name and avatar to HttpServiceViewModel. The view model's reply LiveData drives the
 * observers set up in onCreate, which store the new push alias and token, set the bound flag in
 * the cached member information and refresh the labels. The member information kept in
 * UserPreferences is the state that both the click handlers and the observers read and write.
 */
package com.sylenex.shop_commander.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.BindChatIdDialog;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.reply.QQBindingData;
import com.sylenex.shop_commander.reply.WeChatBindingData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.utils.TipToast;
import com.google.gson.Gson;
import com.mob.pushsdk.MobPush;
import com.mob.tools.utils.SharePrefrenceHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

public class AccountBindingActivity extends BaseActivity {

    private static final String TAG = AccountBindingActivity.class.getName();
    private TextView tvMobile;
    private TextView tvWeChatLabel;
    private TextView tvQQLabel;
    private HttpServiceViewModel httpServiceViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_binding);
        findViews();
        initViews();
        setListenerForViews();
        httpServiceViewModel = getHttpServiceViewModel();
        // Runs on each WeChat binding reply and ignores a null value. The alias goes both to
        // MobPush and to preferences, and the token replaces the stored one. The cached member
        // information is reloaded, marked bound and saved back as JSON, so the click handler's
        // next weChatBound check sees the change.
        httpServiceViewModel.wechatBindingReplyData.observe(this, new Observer<WeChatBindingData>() {
            @Override
            public void onChanged(WeChatBindingData weChatBindingData) {
                if (weChatBindingData == null) {
                    return;
                }
                String alias = weChatBindingData.getAlias();
                MobPush.setAlias(alias);
                UserPreferences.setMobPushAlias(AccountBindingActivity.this, alias);
                String token = weChatBindingData.getToken();
                UserPreferences.setToken(AccountBindingActivity.this, token);
                TipToast.show("已绑定微信");
                MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(AccountBindingActivity.this);
                memberInformationData.setWeChatBound(true);
                UserPreferences.setMemberInformation(AccountBindingActivity.this, new Gson().toJson(memberInformationData));
                updateWeChatQQBindingViews(memberInformationData);
            }
        });
        // Takes the same steps as the WeChat observer but sets the QQ flag, so later taps on the
        // QQ row only show the already-bound toast.
        httpServiceViewModel.qqBindingReplyData.observe(this, new Observer<QQBindingData>() {
            @Override
            public void onChanged(QQBindingData qqBindingData) {
                if (qqBindingData == null) {
                    return;
                }
                String alias = qqBindingData.getAlias();
                MobPush.setAlias(alias);
                UserPreferences.setMobPushAlias(AccountBindingActivity.this, alias);
                String token = qqBindingData.getToken();
                UserPreferences.setToken(AccountBindingActivity.this, token);
                TipToast.show("已绑定QQ");
                MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(AccountBindingActivity.this);
                memberInformationData.setQQBound(true);
                UserPreferences.setMemberInformation(AccountBindingActivity.this, new Gson().toJson(memberInformationData));
                updateWeChatQQBindingViews(memberInformationData);
            }
        });
    }

    private void findViews() {
        tvMobile = findViewById(R.id.tvMobile);
        tvWeChatLabel = findViewById(R.id.tvWeChatLabel);
        tvQQLabel = findViewById(R.id.tvQQLabel);
    }

    private void initViews() {
        // Without cached member information, the labels keep their layout text.
        MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(this);
        if (memberInformationData != null) {
            String mobile = memberInformationData.getMobile();
            // Keeps the first three characters and everything from index 7 on, so 12345678901
            // shows as 123****8901. The number must have at least seven characters, because
            // substring throws on anything shorter.
            String newMobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
            tvMobile.setText(newMobile);
            updateWeChatQQBindingViews(memberInformationData);
        }
    }

    /**
     * Each label is set from its own flag, so both rows are refreshed whichever platform was just
     * bound.
     */
    private void updateWeChatQQBindingViews(MemberInformationData memberInformationData) {
        if (memberInformationData.weChatBound()) {
            tvWeChatLabel.setText("已绑定");
        } else {
            tvWeChatLabel.setText("未绑定");
        }
        if (memberInformationData.qqIdBound()) {
            tvQQLabel.setText("已绑定");
        } else {
            tvQQLabel.setText("未绑定");
        }
    }

    private void setListenerForViews() {
        findViewById(R.id.tvChangeOrSetPassword).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                PasswordChangeActivity.start(v.getContext());
            }
        });
        findViewById(R.id.rlChangeMobileNumber).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
            }
        });
        // Both binding rows share this listener. onComplete tells the platforms apart by name, so
        // any platform other than WeChat takes the QQ branch. Errors are only logged and a cancel
        // does nothing, which leaves the labels unchanged.
        final PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d(TAG, "onComplete(Platform, int, HashMap<String, Object>) called");
                if (platform.getName().equals(Wechat.NAME)) {
                    // For WeChat, the union id, avatar URL and nickname come straight from the
                    // profile map passed to the callback.
                    String unionId = (String) hashMap.get("unionid");
                    String headImgUrl = (String) hashMap.get("headimgurl");
                    String nickname = (String) hashMap.get("nickname");
                    httpServiceViewModel.bindWeChat(unionId, headImgUrl, nickname);
                } else {
                    try {
                        // The QQ union id is only kept in the platform's private preferences
                        PlatformDb platformDb = platform.getDb();
                        // Reads the private field named sp of the PlatformDb by reflection to
                        // reach its SharePrefrenceHelper, then takes the unionid entry from all of
                        // its stored values.
                        Field f = platformDb.getClass().getDeclaredField("sp");
                        f.setAccessible(true);
                        SharePrefrenceHelper helper = (SharePrefrenceHelper) f.get(platformDb);
                        String unionId = (String) Objects.requireNonNull(helper).getAll().get("unionid");
                        Log.d(TAG, "unionId: " + unionId);
                        // Name and avatar come from the public PlatformDb getters. bindQQ takes
                        // the name before the icon, the reverse of the order in the WeChat call.
                        String userName = platform.getDb().getUserName();
                        String userIcon = platform.getDb().getUserIcon();
                        httpServiceViewModel.bindQQ(unionId, userName, userIcon);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        // If the field is missing or cannot be read, the failure is logged and no
                        // bind request is sent.
                        Log.e(TAG, null, e);
                    }
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e(TAG, "onError(Platform, int, Throwable) called", throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        };
        findViewById(R.id.rlBindWeChat).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The bound check reads the cached member information at tap time, so a binding
                // the observer confirmed earlier in this session is already reflected.
                MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(AccountBindingActivity.this);
                final Context context = v.getContext();
                if (memberInformationData.weChatBound()) {
                    TipToast.show("微信已绑定");
                } else {
                    new BindChatIdDialog(context) {
                        @Override
                        public void onOpenClicked() {
                            bindThirdPlatform(Wechat.NAME, listener);
                        }
                    }.show(String.format("“%s”想要打开“微信”", getString(R.string.app_name)));
                }
            }
        });
        findViewById(R.id.rlBindQQ).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(AccountBindingActivity.this);
                if (memberInformationData.qqIdBound()) {
                    TipToast.show("QQ已绑定");
                } else {
                    final Context context = v.getContext();
                    new BindChatIdDialog(context) {
                        @Override
                        public void onOpenClicked() {
                            bindThirdPlatform(QQ.NAME, listener);
                        }
                    }.show(String.format("“%s”想要打开“QQ”", getString(R.string.app_name)));
                }
            }
        });
    }

    /**
     * Starts authorization for the named ShareSDK platform. The outcome arrives later in the
     * listener, not as a return value.
     */
    private void bindThirdPlatform(String name, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(name);
        // Drops any stored authorization first, so the user authorizes again and the listener gets
        // fresh profile data instead of a cached account.
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(listener);
        // Makes the SDK authorize and then report the profile through onComplete.
        platform.showUser(null);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountBindingActivity.class);
        context.startActivity(intent);
    }
}
