/*
 * Robolectric tests walk each login path from the guide screen or a logged-in main screen. They
 * fill fields with type and read codes the backend server issued through smsCode. Then they check
 * where the app lands, the toasts it shows and what UserPreferences holds. loginScreen,
 * fromMoreLogin and mine build starting screens on one another, and bindsMobile finishes the
 * social sign-ins that end on BindMobileActivity. System properties named for the WeChat and QQ
 * accounts are set before those sign-ins, and install registers a package name with the shadow
 * package manager before the matching entry is tapped.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mob.pushsdk.MobPush;
import com.sylenex.shop_commander.activity.BindMobileActivity;
import com.sylenex.shop_commander.activity.LoginByPassword2Activity;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.activity.WeChatLoginActivity;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.tool.LoginHelper;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.LoadingViewModel;
import com.sylenex.utils.MessageDigestUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import stubs.backend.BackendServer;

/**
 * Logging in by SMS code, by password, by WeChat or QQ (then binding a
 * mobile number), resetting the password, account binding and password change, logging out; and
 * the messages and refusals the login rules give.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void leave() {
        Phone.leave();
        // System properties outlive a test in the same JVM. Clearing them keeps a later test that
        // sets none, such as the refusals test expecting a cancelled WeChat sign-in, from seeing a
        // leftover account.
        System.clearProperty("shop_commander.wechat.account");
        System.clearProperty("shop_commander.qq.account");
    }

    @Test
    public void smsCodeLoginRegistersANewNumber() throws Exception {
        Activity byCode = fromMoreLogin(R.id.phone_login);
        type(byCode, R.id.etMobilePhone, "13870000301");
        byCode.findViewById(R.id.tvSwitchToPasswordLogin).performClick();
        // Only the started activity is checked; byCode itself is then used to request the code.
        assertTrue(Phone.next(byCode) instanceof LoginByPassword2Activity);
        byCode.findViewById(R.id.tvGetSmsCode).performClick();
        Activity enterCode = Phone.next(byCode);
        // Once the 60 s lock ends, "重新获取" has a new code sent and locks again.
        TextView reget = enterCode.findViewById(R.id.ctvReget);
        assertFalse(reget.isEnabled());
        // Robolectric moves the paused main looper's clock 61 s ahead and runs every message due,
        // so the 60 s countdown ends without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(reget.isEnabled());
        reget.performClick();
        Phone.idle(1000);
        assertEquals("60s后重新获取", reget.getText().toString());
        assertFalse(reget.isEnabled());
        // Filling the code area alone must submit it; no button is tapped before MainActivity is
        // expected.
        type(enterCode, R.id.smsCodeArea, smsCode("13870000301"));
        assertTrue(Phone.next(enterCode) instanceof MainActivity);
        Phone.idle(1000);
        assertEquals("13870000301", UserPreferences.getMemberInformationData(app).getMobile());
        // The push alias is member_ followed by the user id of the stored websocket token, and the
        // same alias is saved in preferences.
        assertEquals("member_" + UserPreferences.getWebSocketUserToken(app).getUserId(), MobPush.getAlias());
        assertEquals(MobPush.getAlias(), UserPreferences.getMobPushAlias(app));
    }

    @Test
    public void passwordLoginSendsTheMd5() throws Exception {
        Activity byPassword = fromMoreLogin(R.id.pwd_login);
        type(byPassword, R.id.etMobilePhone, "13800000000");
        type(byPassword, R.id.etPassword, "123456");
        byPassword.findViewById(R.id.tvLogin_progree).performClick();
        // Only the outcome is checked: MainActivity opens and a token is stored.
        assertTrue(Phone.next(byPassword) instanceof MainActivity);
        assertNotNull(UserPreferences.getToken(app));
    }

    @Test
    public void weChatAccountWithoutPhoneBindsOneThenOpensMain() throws Exception {
        install("com.tencent.mm");
        System.setProperty("shop_commander.wechat.account", "wx-j7-501");
        Activity login = loginScreen();
        login.findViewById(R.id.cbAgree).performClick();
        login.findViewById(R.id.wechat_login).performClick();
        // The account has no phone bound, so BindMobileActivity follows the sign-in.
        bindsMobile(Phone.next(login), "13870000501");
        assertTrue(UserPreferences.getMemberInformationData(app).weChatBound());
    }

    @Test
    public void qqAccountWithoutPhoneBindsOneThenOpensMain() throws Exception {
        install("com.tencent.mobileqq");
        System.setProperty("shop_commander.qq.account", "qq-j7-502");
        Activity byCode = fromMoreLogin(R.id.phone_login);
        byCode.findViewById(R.id.cbAgree).performClick();
        byCode.findViewById(R.id.ivQQLogin).performClick();
        bindsMobile(Phone.next(byCode), "13870000502");
        assertTrue(UserPreferences.getMemberInformationData(app).qqIdBound());
    }

    @Test
    public void forgottenPasswordIsResetThenLoggedIn() throws Exception {
        // Logging in creates the account; clearUserData then drops the local session so the guide
        // and login screens show.
        Phone.logIn("13870000601");
        LoginHelper.clearUserData(app);
        Activity login = loginScreen();
        login.findViewById(R.id.remanber_pwd).performClick();
        Activity codeScreen = Phone.next(login);
        type(codeScreen, R.id.etMobile, "13870000601");
        codeScreen.findViewById(R.id.ctvGetCode).performClick();
        type(codeScreen, R.id.etCode, smsCode("13870000601"));
        codeScreen.findViewById(R.id.next_rela1).performClick();
        Activity complete = Phone.next(codeScreen);
        type(complete, R.id.eetPassword, "abc");
        type(complete, R.id.eetConfirmationPassword, "abc");
        complete.findViewById(R.id.ok_rela).performClick();
        // A three-character password is refused for length before the two entries are compared.
        assertEquals("密码长度不能少于6位", ShadowToast.getTextOfLatestToast());
        type(complete, R.id.eetPassword, "newpass6");
        type(complete, R.id.eetConfirmationPassword, "newpass7");
        complete.findViewById(R.id.ok_rela).performClick();
        // Equal lengths but different entries give the mismatch toast; the screen stays.
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        type(complete, R.id.eetConfirmationPassword, "newpass6");
        complete.findViewById(R.id.ok_rela).performClick();
        assertTrue(Phone.next(complete) instanceof MainActivity);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        HttpServiceViewModel viewModel = new HttpServiceViewModel(app, new LoadingViewModel());
        // A new HttpServiceViewModel logs in directly with the MD5 of the new password.
        // Phone.await waits for its reply LiveData, proving the server now holds it.
        viewModel.loginByPassword("13870000601", MessageDigestUtils.hash("MD5", "newpass6"));
        assertNotNull(Phone.await(viewModel.loginByPasswordReplyData).getToken());
    }

    @Test
    public void accountBindsWeChatAndQqThenSetsAndChangesThePassword() throws Exception {
        Activity settings = Phone.next(mine("13870000701"));
        settings.findViewById(R.id.tvAccountBinding).performClick();
        Activity binding = Phone.next(settings);
        System.setProperty("shop_commander.wechat.account", "wx-j7-701");
        System.setProperty("shop_commander.qq.account", "qq-j7-701");
        // Each row opens a dialog whose tvOpen starts the binding; the idle lets the reply update
        // the label.
        for (int row : new int[]{R.id.rlBindWeChat, R.id.rlBindQQ}) {
            binding.findViewById(row).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvOpen).performClick();
            Phone.idle(500);
        }
        assertEquals("已绑定", ((TextView) binding.findViewById(R.id.tvWeChatLabel)).getText().toString());
        assertEquals("已绑定", ((TextView) binding.findViewById(R.id.tvQQLabel)).getText().toString());
        binding.findViewById(R.id.tvChangeOrSetPassword).performClick();
        Activity password = Phone.next(binding);
        type(password, R.id.eetPassword, "first66");
        type(password, R.id.eetConfirmationPassword, "first66");
        password.findViewById(R.id.tvComplete).performClick();
        Phone.idle(500);
        assertEquals("密码已设置", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isFinishing());
        String[][] changes = {{"wrong66", "旧密码错误"}, {"first66", "密码已修改"}};
        // With a password now set, the same entry opens a screen that asks for the old one.
        binding.findViewById(R.id.tvChangeOrSetPassword).performClick();
        password = Phone.next(binding);
        // A wrong old password leaves the screen open for the second try; the right one finishes
        // it.
        for (String[] change : changes) {
            type(password, R.id.eetOldPassword, change[0]);
            type(password, R.id.eetNewPassword, "second6");
            type(password, R.id.eetConfirmationPassword, "second6");
            password.findViewById(R.id.tvComplete).performClick();
            Phone.idle(500);
            assertEquals(change[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(password.isFinishing());
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        Activity main = mine("13870000801");
        Activity settings = Phone.next(main);
        settings.findViewById(R.id.tvLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(Phone.next(settings) instanceof WeChatLoginActivity);
        // Both settings and the main screen under it must be finishing, not just the screen that
        // was tapped.
        assertTrue(settings.isFinishing() && main.isFinishing());
        assertFalse(LoginHelper.wasLoggedIn(app));
    }

    /**
     * -44 (a token the server doesn't know) and -50 (the account logged in on another phone)
     * send the user from any screen back to login, with the app's message.
     */
    @Test
    public void aRefusedTokenSendsTheUserToLogin() throws Exception {
        Phone.start();
        String[] messages = {"身份验证已过期，请重新登录", "由于已在其它设备登录，身份验证失效，请重新登录"};
        // Round 0 stores a token the server never issued. Round 1 keeps the token of a first
        // login, logs the same number in again, then restores the older token. Each round starts
        // the app, which opens MainActivity and is sent on to login with messages[i].
        for (int i = 0; i < 2; i++) {
            Phone.logIn("13870000802");
            String token = i == 0 ? "expired" : UserPreferences.getToken(app);
            if (i == 1) {
                Phone.logIn("13870000802");
            }
            UserPreferences.setToken(app, token);
            Activity main = Phone.next(Phone.start());
            assertTrue(main instanceof MainActivity);
            assertTrue(Phone.next(main) instanceof WeChatLoginActivity);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertFalse(LoginHelper.wasLoggedIn(app));
        }
    }

    /**
     * On the login screen the server's refusals of a password, a sign-in with no WeChat account
     * set (cancelled), the screen's own checks of the number and a wrong code each leave the
     * user there with the app's message; the right code then logs in.
     */
    @Test
    public void loginScreenRefusalsGetTheAppsMessages() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.cbAgree).performClick();
        login.findViewById(R.id.pwd_login_text).performClick();
        type(login, R.id.etPassword, "654321");
        type(login, R.id.etMobilePhone, "13800000000");
        // The password is typed before the number here; sms_login submits the form in password
        // mode too.
        login.findViewById(R.id.sms_login).performClick();
        Phone.idle(500);
        assertEquals("password first", "登录密码错误", ShadowToast.getTextOfLatestToast());
        // Each row holds number, password and the expected toast; the first repeats the opening
        // wrong-password case.
        String[][] passwordCases = {{"13800000000", "654321", "登录密码错误"}, {"13870000999", "123456", "手机号不存在"},
                {"13800000002", "123456", "当前帐号未设置密码"}};
        for (String[] c : passwordCases) {
            type(login, R.id.etMobilePhone, c[0]);
            type(login, R.id.etPassword, c[1]);
            login.findViewById(R.id.sms_login).performClick();
            Phone.idle(500);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        install("com.tencent.mm");
        // No WeChat account property is set, so the sign-in ends with no token stored.
        login.findViewById(R.id.wechat_login).performClick();
        Phone.idle(500);
        assertNull(UserPreferences.getToken(app));
        login.findViewById(R.id.pwd_login_text).performClick();
        // An empty number and a seven-digit one are each refused by the screen itself when a code
        // is requested.
        String[][] numberCases = {{"", "手机号码不能为空"}, {"1387000", "手机号码格式不正确"}};
        for (String[] c : numberCases) {
            type(login, R.id.etMobilePhone, c[0]);
            login.findViewById(R.id.ctvReget).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        type(login, R.id.etMobilePhone, "13870000901");
        login.findViewById(R.id.ctvReget).performClick();
        String code = smsCode("13870000901");
        // The wrong code differs from the issued one in every case: 1111 if the code is 0000,
        // otherwise 0000.
        type(login, R.id.etMobilePhone_two, code.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.sms_login).performClick();
        Phone.idle(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The wrong code started no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.etMobilePhone_two, code);
        login.findViewById(R.id.sms_login).performClick();
        assertTrue(Phone.next(login) instanceof MainActivity);
    }

    private void bindsMobile(Activity bind, String phone) throws Exception {
        assertTrue(bind instanceof BindMobileActivity);
        type(bind, R.id.etMobilePhone, phone);
        bind.findViewById(R.id.ctvReget).performClick();
        type(bind, R.id.etMobilePhone_two, smsCode(phone));
        bind.findViewById(R.id.tvGetSms_Rela).performClick();
        assertTrue(Phone.next(bind) instanceof MainActivity);
        Phone.idle(1000);
        assertEquals(phone, UserPreferences.getMemberInformationData(app).getMobile());
    }

    /**
     * A first start: the guide, "start now", WeChatLoginActivity with its first tips agreed to.
     */
    private static Activity loginScreen() throws Exception {
        Activity guide = Phone.start();
        guide.findViewById(R.id.tvStartImmediately).performClick();
        Activity login = Phone.next(guide);
        assertTrue(login instanceof WeChatLoginActivity);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
        return login;
    }

    /**
     * The login screen's "more" dialog, agreed to, and the screen its entry opens.
     */
    private static Activity fromMoreLogin(int entry) throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.cbAgree).performClick();
        login.findViewById(R.id.more_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return Phone.next(login);
    }

    /**
     * MainActivity, logged in as phone, on its mine tab; "settings" tapped.
     */
    private static Activity mine(String phone) throws Exception {
        Activity main = MineJobsTest.mineTab(phone);
        main.findViewById(R.id.llSettings).performClick();
        return main;
    }

    /**
     * Types text into the field id; EyeEditText and SmsCodeArea hold theirs as first child.
     */
    private static void type(Activity activity, int id, String text) {
        View field = activity.findViewById(id);
        if (field instanceof ViewGroup) {
            field = ((ViewGroup) field).getChildAt(0);
        }
        ((TextView) field).setText(text);
    }

    /**
     * The code the backend stand-in has issued to phone (the SMS stand-in sends none).
     */
    private static String smsCode(String phone) throws IOException {
        // Polls in 50 ms idle steps for up to 10 s of wall time, since the request may still be in
        // flight. After the deadline it returns null. lastSmsCode returns the latest code, so
        // after a reget it gives the newer one.
        long end = System.currentTimeMillis() + 10000;
        while (BackendServer.shared().lastSmsCode(phone) == null && System.currentTimeMillis() < end) {
            Phone.idle(50);
        }
        return BackendServer.shared().lastSmsCode(phone);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Only packageName is filled in; the shadow package manager then reports this package as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
