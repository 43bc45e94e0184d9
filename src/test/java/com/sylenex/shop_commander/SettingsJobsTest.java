/*
 * Tests the settings screen, the help center, the tool box with its QQ contact page, and the
 * full-screen chat image, each from a user logged in by WalletJobsTest.mine. Screens are opened
 * through WalletJobsTest.open or Phone.next with a type, so screens started beside them are passed
 * over. Backend values set by a test, such as the latest version code and the contact, are cleared
 * in close after every test, together with the open screens. The js helper here returns the bridge
 * method's result, so values such as the app version can be asserted. serviceSendsImage talks to
 * BackendServer over plain HTTP as a second client, so the chat holds a message before the screen
 * opens.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import com.sylenex.shop_commander.activity.AboutUsActivity;
import com.sylenex.shop_commander.activity.CustomerServiceActivity;
import com.sylenex.shop_commander.activity.FreeOpenCoursesActivity;
import com.sylenex.shop_commander.activity.HelpCenterActivity;
import com.sylenex.shop_commander.activity.ImageActivity;
import com.sylenex.shop_commander.activity.InviteFriend2Activity;
import com.sylenex.shop_commander.activity.JoinUsActivity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.QQWebViewActivity;
import com.sylenex.shop_commander.activity.SettingsActivity;
import com.sylenex.shop_commander.activity.ToolBoxActivity;
import com.sylenex.shop_commander.dialog.UpdateAppDialog;
import com.sylenex.shop_commander.preferences.UserPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.time.Duration;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.backend.BackendServer;

/**
 * The settings (cache, updates, about us, join us), the help
 * center, the tool box with the QQ contact page, and a chat image full screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsJobsTest {

    /**
     * Closes the screens first and then resets the backend, so no screen is still running against
     * values that are being cleared.
     */
    @After
    public void close() throws Exception {
        Phone.leave();
        // The version and the contact set here would stay for the tests after these.
        BackendServer.shared().reset();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The last URL the WebView was asked to load, or null if it loaded none.
     */
    private static String loaded(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    /** Files of the given size, as the app's caches fill. */
    private static void fill(File dir, String name, long bytes) throws Exception {
        new File(dir, name).getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, name), "rw")) {
            // setLength sizes the file without writing its content, which is enough for a size
            // reading.
            file.setLength(bytes);
        }
    }

    /**
     * Fills the internal and external caches, checks the size shown and its clearing, then checks
     * the URLs of the two info pages.
     */
    @Test
    public void settingsShowAndClearTheCacheAndOpenAboutUsAndJoinUs() throws Exception {
        Activity main = WalletJobsTest.mine("13830300001");
        // 3 MiB here plus 1 MiB + 300 KiB below gives 4,500,480 bytes, about 4.29 MiB, shown as
        // "4.3M".
        fill(main.getCacheDir(), "images/a.0", 3 * 1024 * 1024);
        fill(main.getExternalCacheDir(), "b.0", 1024 * 1024 + 300 * 1024);
        SettingsActivity settings = WalletJobsTest.open(main, R.id.llSettings, SettingsActivity.class);
        Phone.photograph(settings, "30-settings");
        assertEquals("4.3M", text(settings, R.id.tvCacheSize));
        settings.findViewById(R.id.rlClearCache).performClick();
        Phone.idle(200);
        // Confirming the dialog clears the cache; the size then reads "0.0M" and the file is gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        Phone.idle(200);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0M", text(settings, R.id.tvCacheSize));
        assertFalse(new File(main.getCacheDir(), "images/a.0").exists());

        String token = UserPreferences.getToken(settings);
        AboutUsActivity about = WalletJobsTest.open(settings, R.id.tvAboutUs, AboutUsActivity.class);
        Phone.photograph(about, "30-about-us");
        // The about page carries the version 2.2.9 before the token, which comes last; the join
        // page below has no version parameter.
        assertTrue(loaded(about, R.id.wvAboutUs).matches("https://.*/about\\.html\\?timestamp=.*&version=2\\.2\\.9&token=" + token));
        JoinUsActivity join = WalletJobsTest.open(settings, R.id.tvJoinUs, JoinUsActivity.class);
        assertTrue(loaded(join, R.id.wvJoinUs).matches("https://.*/join\\.html\\?timestamp=.*&token=" + token));
    }

    /**
     * Version codes 228 and 229 give the "latest" toast, and only 230 opens a new, showing
     * UpdateAppDialog.
     */
    @Test
    public void anUpdateIsOfferedOnlyWhenTheServerHasAHigherVersionCode() throws Exception {
        Activity main = WalletJobsTest.mine("13830300002");
        SettingsActivity settings = WalletJobsTest.open(main, R.id.llSettings, SettingsActivity.class);
        // The dialog shown before the loop is kept, so an earlier dialog cannot pass for an offer.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int code : new int[]{228, 229, 230}) {
            BackendServer.shared().setLatestVersionCode(code);
            // Clearing toasts first makes the expected toast null when an update is offered.
            ShadowToast.reset();
            settings.findViewById(R.id.tvCheckForUpdates).performClick();
            Phone.idle(500);
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean offered = dialog instanceof UpdateAppDialog && dialog != before && dialog.isShowing();
            assertEquals("version " + code, code > 229, offered);
            assertEquals("version " + code, code > 229 ? null : "当前已是最新版", ShadowToast.getTextOfLatestToast());
        }
        // After the loop the latest dialog is the one opened for version code 230.
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题，提升稳定性", ((TextView) update.findViewById(R.id.update_app_context)).getText().toString());
        // Tapping update starts a view intent for the apk on the server's host and closes the
        // dialog.
        update.findViewById(R.id.tvbutton).performClick();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(BackendServer.shared().host() + "/files/shop_commander-2.2.9.apk", download.getDataString());
        assertFalse(update.isShowing());
    }

    /** The page calling method of the bridge JSI of view; what it returns. */
    private static Object js(WebView view, String method, Object... args) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("JSI");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length && m.isAnnotationPresent(JavascriptInterface.class)) {
                m.setAccessible(true);
                // Returns what the bridge method returns, null for void methods, after the main
                // thread has run.
                Object result = m.invoke(bridge, args);
                Phone.idle(300);
                return result;
            }
        }
        throw new AssertionError("no JSI." + method);
    }

    /**
     * Loads the help page, then drives its JSI bridge: the version, an update check, two jumps, a
     * jump from a background thread, and closing.
     */
    @Test
    public void helpCenterLoadsItsPageAndServesItsBridge() throws Exception {
        Activity main = WalletJobsTest.mine("13830300003");
        HelpCenterActivity help = WalletJobsTest.open(main, R.id.llHelpCenter, HelpCenterActivity.class);
        WebView page = help.findViewById(R.id.wvHelpCenter);
        assertTrue(loaded(help, R.id.wvHelpCenter).matches("https://.*/help\\.html\\?timestamp=.*&token=" + UserPreferences.getToken(help)));
        // The title the page reports becomes the screen's title text.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "帮助中心");
        Phone.photograph(help, "31-help-center");
        assertEquals("帮助中心", text(help, R.id.tvTitle));
        assertEquals("2.2.9", js(page, "getAppVersion"));
        // Setting code 229 makes the update check from preJump "7" end in the "latest" toast.
        BackendServer.shared().setLatestVersionCode(229);
        js(page, "preJump", "7", "{}");
        Phone.idle(500);
        assertEquals("当前已是最新版", ShadowToast.getTextOfLatestToast());
        js(page, "preJump", "3", "{}");
        // preJump "3" and "1" open the free open courses and invite friend screens.
        Phone.next(help, FreeOpenCoursesActivity.class);
        js(page, "preJump", "1", "{}");
        Phone.next(help, InviteFriend2Activity.class);
        // The page's bridge runs on its own thread; the home screen still turns to discover.
        Object bridge = shadowOf(page).getJavascriptInterface("JSI");
        Method preJump = bridge.getClass().getMethod("preJump", String.class, String.class);
        preJump.setAccessible(true);
        // The lambda cannot assign a local, so any failure is carried out in this one-slot array
        // and checked once the thread has joined.
        Throwable[] failed = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                preJump.invoke(bridge, "9", "{}");
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        thread.start();
        thread.join();
        // Idling after the join runs what the bridge posted to the main thread, so the home screen
        // can switch to its discover tab.
        Phone.idle(300);
        assertEquals(null, failed[0]);
        assertTrue(((RadioButton) main.findViewById(R.id.rbDiscover)).isChecked());
        // closeWebView finishes the help screen.
        js(page, "closeWebView");
        assertTrue(help.isFinishing());
    }

    /**
     * Shows that the tool box dialog for type 2 leads to the QQ contact page, which hands mqqwpa
     * links to QQ and closes; type 0 leads to the membership upgrade screen.
     */
    @Test
    public void toolBoxSendsAFullSiteMemberToTheQqContactPageWhichOpensQq() throws Exception {
        Activity main = WalletJobsTest.mine("13830300004");
        // The server's qq contact URL, and an installed QQ package that the app can find on the
        // phone.
        BackendServer.shared().setContact("qq", "https://wpa.qq.example/msgrd?uin=800000001");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(main.getPackageManager()).installPackage(qq);
        // Nothing in the app opens the tool box: the phone opens it.
        main.startActivity(new Intent(main, ToolBoxActivity.class));
        ToolBoxActivity tools = Phone.next(main, ToolBoxActivity.class);
        WebView page = tools.findViewById(R.id.wvToolBox);
        assertTrue(loaded(tools, R.id.wvToolBox).matches("https://.*/tool\\.html\\?timestamp=.*&token=" + UserPreferences.getToken(tools)));
        assertEquals("2.2.9", js(page, "getAppVersion"));
        // showToolBoxDialog with type 2 shows a dialog whose button reads "快找老师领取吧".
        js(page, "showToolBoxDialog", 2, "工具", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("快找老师领取吧", ((TextView) dialog.findViewById(R.id.tvButton)).getText().toString());
        dialog.findViewById(R.id.tvButton).performClick();
        Phone.idle(500);
        QQWebViewActivity contact = Phone.next(tools, QQWebViewActivity.class);
        // The contact page loads the server's URL followed by a timestamp parameter.
        assertTrue(loaded(contact, R.id.wvQQ).startsWith("https://wpa.qq.example/msgrd?uin=800000001?timestamp="));
        // The page sends the phone on to QQ's chat.
        WebView qqPage = contact.findViewById(R.id.wvQQ);
        // onPageFinished is called by hand; idleFor then advances the main looper's clock by 500
        // ms, so delayed work runs and the dialog is closed.
        shadowOf(qqPage).getWebViewClient().onPageFinished(qqPage, qqPage.getUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The app takes the mqqwpa link itself, starts a view intent with it and finishes the
        // contact screen.
        assertTrue(shadowOf(qqPage).getWebViewClient().shouldOverrideUrlLoading(qqPage, "mqqwpa://im/chat?chat_type=wpa&uin=800000001"));
        Intent chat = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001", chat.getDataString());
        assertTrue(contact.isFinishing());

        // Type 0's button opens the membership upgrade screen.
        js(page, "showToolBoxDialog", 0, "工具", "");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButton).performClick();
        Phone.next(tools, MembershipUpgradeActivity.class);
    }

    @Test
    public void anImageInTheChatOpensFullScreenAndSavesToThePhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = WalletJobsTest.mine("13830300005");
        // The user id from the stored web socket token, used as the target of the message sent
        // below.
        int me = UserPreferences.getWebSocketUserToken(app).getUserId();
        // The image is sent before the chat opens, so the message history holds it as item 0.
        String image = serviceSendsImage(me);
        main.findViewById(R.id.llMyTeacher).performClick();
        CustomerServiceActivity chat = Phone.next(main, CustomerServiceActivity.class);
        RecyclerView messages = chat.findViewById(R.id.rvImMessage);
        Phone.idle(500);
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.givPic).performClick();
        ImageActivity full = Phone.next(chat, ImageActivity.class);
        // Gives the full-screen image time to load, so its drawable is a bitmap before it is
        // checked.
        Phone.idle(1000);
        Phone.photograph(full, "31-image");
        assertEquals(image, full.getIntent().getStringExtra("com.sylenex.shop_commander.image_url"));
        assertTrue(((ImageView) full.findViewById(R.id.pvImage)).getDrawable() instanceof BitmapDrawable);

        // The storage permission is granted before the long press, so saving does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        full.findViewById(R.id.pvImage).performLongClick();
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.tvSaveToPhone).performClick();
        // Saving finishes off the main thread; the loop waits up to 10 s for the dialog to close.
        long end = System.currentTimeMillis() + 10000;
        while (save.isShowing() && System.currentTimeMillis() < end) Phone.idle(50);
        assertFalse(save.isShowing());
        assertEquals("保存到相册", ShadowToast.getTextOfLatestToast());
        // Exactly one insert reaches the content resolver for the saved image.
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
        // A plain tap on the image finishes the full-screen screen.
        full.findViewById(R.id.pvImage).performClick();
        assertTrue(full.isFinishing());
    }

    /** The customer service account sends user an image, as its own client does; its URL. */
    private static String serviceSendsImage(int user) throws Exception {
        BackendServer backend = BackendServer.shared();
        OkHttpClient client = new OkHttpClient();
        // Logs in as the customer service account with the password value exactly as the form
        // sends it.
        FormBody login = new FormBody.Builder().add("phone", "13900000001")
                .add("password", "e14fcd72fc01736928c70c08a0328de5").build();
        String token;
        try (Response reply = client.newCall(new Request.Builder().url(backend.baseUrl() + "passport/passwordLogin").post(login).build()).execute()) {
            // The token is read from the data object of the JSON reply.
            token = JsonParser.parseString(reply.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        }
        // A 60×40 RGB picture with a filled rectangle, encoded as PNG in memory, so no file is
        // needed.
        BufferedImage picture = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        picture.getGraphics().fillRect(10, 10, 40, 20);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        // The message goes to user by id with targetType "0", and the PNG is sent as the file
        // part.
        MultipartBody send = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token)
                .addFormDataPart("targetId", "" + user).addFormDataPart("targetType", "0")
                .addFormDataPart("file", "shop.png", RequestBody.create(MediaType.get("image/png"), png.toByteArray())).build();
        try (Response reply = client.newCall(new Request.Builder().url(backend.baseUrl() + "User/sendImageMessage").post(send).build()).execute()) {
            // The data.imageUri of the reply is the URL the full-screen screen should receive.
            return JsonParser.parseString(reply.body().string()).getAsJsonObject().getAsJsonObject("data").get("imageUri").getAsString();
        }
    }
}
