/*
 * Drives the app under Robolectric from login through membership purchase and the H5 web
 * container, checking what the user sees and what the backend then grants. Each test logs in its
 * own phone number and then walks the screens with Phone.next, so the accounts never share state
 * on the shared BackendServer. A pay result reaches the app only as an intent to
 * WXPayEntryActivity built by weChatReturnsPayResult, and the outcome depends on whether
 * markOrderPaid has already been called for that order. The js helper calls the
 * @JavascriptInterface methods the activities registered on their WebViews, as a page script
 * would. The rights helper reduces course and live permissions to one string, so the same check
 * can be compared before and after payment.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylenex.shop_commander.activity.BaseActivity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.activity.OpenAccountActivity;
import com.sylenex.shop_commander.activity.PaymentSuccessActivity;
import com.sylenex.shop_commander.activity.WeChatLoginActivity;
import com.sylenex.shop_commander.activity.WebViewActivity;
import com.sylenex.shop_commander.dialog.CommonDialog;
import com.sylenex.shop_commander.dialog.CongratulationDialog;
import com.sylenex.shop_commander.dialog.ShareLinkDialog;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.LivingData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.LoadingViewModel;
import com.sylenex.shop_commander.wxapi.WXPayEntryActivity;
import com.tencent.liteav.demo.play.bean.CourseDataByVideoData;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;

import okhttp3.HttpUrl;
import stubs.backend.BackendServer;

/**
 * Membership upgrade and payment, the H5 container and its bridges.
 * Payment here is never made by the app: the Alipay stand-in answers 6001 and WeChat is not
 * installed, so only markOrderPaid (the provider's notice to the server) pays an order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentJobsTest {

    /**
     * Shows that a pay result alone grants nothing: the app only moves to the success screen once
     * the server reports the order as paid, and only then do course and live rights change from "0
     * false" to "1 true".
     */
    @Test
    public void membershipIsGrantedOnlyAfterTheServerHasThePaidOrder() throws Exception {
        // The first start applies the backend settings before logIn needs the server; the second
        // start relaunches with the stored login, and Phone.next picks up the screen the launcher
        // opens from there.
        Phone.start();
        Phone.logIn("13822220001");
        Activity main = Phone.next(Phone.start());
        Activity upgrade = Phone.tapMenu(main, "会员");
        // The three tabs are the three levels whose prices the next test checks.
        assertEquals(3, ((TabLayout) upgrade.findViewById(R.id.tl_title)).getTabCount());
        upgrade.findViewById(R.id.now_open).performClick();
        Activity pay = Phone.next(upgrade);
        assertEquals("全站会员", text(pay, R.id.tvCommodityName));
        // With WeChat chosen, the confirm tap ends in the "not installed" toast, because no WeChat
        // package is installed in the test's package manager.
        pay.findViewById(R.id.rlWeChat).performClick();
        pay.findViewById(R.id.tvConfirmPayment).performClick();
        assertEquals("未安装微信", toast());
        pay.findViewById(R.id.rlAlipay).performClick();
        pay.findViewById(R.id.tvConfirmPayment).performClick();
        // Gives the order request time to answer; the order id is then read from the reply that
        // the pay screen's view model holds.
        Phone.idle(1000);
        String order = ((BaseActivity) pay).getHttpServiceViewModel().paymentReplyData.getValue().getOrderId();
        // The result arrives while the server still has the order unpaid, so the app shows "订单未支付"
        // and neither opens the success screen nor finishes.
        weChatReturnsPayResult();
        assertEquals("订单未支付", toast());
        // started drains the queue of screens pay has started, so the later Phone.next(pay) sees
        // only intents that come after this point.
        assertFalse(started(pay).contains("PaymentSuccessActivity"));
        assertFalse(pay.isFinishing());
        assertEquals("0 false", rights());

        // markOrderPaid returns true for an order the server knows.
        assertTrue(BackendServer.shared().markOrderPaid(order));
        weChatReturnsPayResult();
        Activity success = Phone.next(pay);
        assertTrue(success instanceof PaymentSuccessActivity);
        assertEquals("恭喜您升级为全站会员\n享有更多会员权限", text(success, R.id.tvMessage));
        // The congratulation dialog names the level and lists two privileges in its grid.
        CongratulationDialog dialog = (CongratulationDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜您升级为\n全站会员", ((TextView) dialog.findViewById(R.id.tvTip)).getText().toString());
        assertEquals(2, ((GridView) dialog.findViewById(R.id.gvPrivilege)).getAdapter().getCount());
        // Closing the dialog finishes the pay screen; only after that do the rights read as
        // granted.
        dialog.findViewById(R.id.tvButton).performClick();
        assertTrue(pay.isFinishing());
        assertEquals("1 true", rights());
        // The Mine tab reloads member information, so the level label shows the newly bought
        // level.
        main.findViewById(R.id.rbMine).performClick();
        Phone.idle(1000);
        assertEquals("全站会员", text(main, R.id.tvMemberLevel));
    }

    /**
     * Walks the three tabs for a new member, then checks a user who already holds the 运营 level,
     * whose all-site price comes out at its upgrade price.
     */
    @Test
    public void pricesFollowDiscountUpgradeAndHeldLevels() throws Exception {
        Phone.start();
        Phone.logIn("13822220002");
        Activity upgrade = Phone.tapMenu(Phone.next(Phone.start()), "会员");
        // Each row holds the shown yearly price, the struck original price (null where it is
        // hidden), the price on the checkout screen, and the name of the first equity in the list.
        String[][] newMember = {
                {"¥ 999.00/年", "¥1999.00", "999.00", "全站课程"},
                {"¥ 699.00/年", null, "699.00", "运营课程"},
                {"¥ 399.00/年", "¥599.00", "399.00", "推广课程"}};
        for (int tab = 0; tab < 3; tab++) {
            String[] expected = newMember[tab];
            ((TabLayout) upgrade.findViewById(R.id.tl_title)).getTabAt(tab).select();
            // Lets the pager and its fragment settle on the selected tab before the labels are
            // read.
            Phone.idle(200);
            assertEquals(expected[0], text(upgrade, R.id.resent_price));
            // A hidden original price is mapped to null, so the middle tab's row can state that it
            // has none.
            assertEquals(expected[1], upgrade.findViewById(R.id.original_price).isShown() ? text(upgrade, R.id.original_price) : null);
            assertEquals(expected[3], firstEquity(upgrade));
            upgrade.findViewById(R.id.now_open).performClick();
            // Each iteration opens a fresh pay screen on top of the upgrade screen; the upgrade
            // screen stays usable for the next tab.
            assertEquals(expected[2], text(Phone.next(upgrade), R.id.tvCommodityPrice));
        }
        // 13800000002 holds 运营会员: it shows as opened, and the all-site level costs its upgrade price
        Phone.logIn("13800000002");
        // The relaunch after the second login makes the upgrade screen load that user's held
        // level.
        upgrade = Phone.tapMenu(Phone.next(Phone.start()), "会员");
        ((TabLayout) upgrade.findViewById(R.id.tl_title)).getTabAt(1).select();
        assertEquals("您已开通运营会员", text(upgrade, R.id.been_opened));
        // On the level already held, the price block is hidden and the "opened" label is shown
        // instead.
        assertFalse(upgrade.findViewById(R.id.been_price).isShown());
        ((TabLayout) upgrade.findViewById(R.id.tl_title)).getTabAt(0).select();
        upgrade.findViewById(R.id.now_open).performClick();
        // For the holder of 运营会员, the all-site level costs 1300.00 here, against 999.00 for a new
        // member.
        assertEquals("1300.00", text(Phone.next(upgrade), R.id.tvCommodityPrice));
    }

    /**
     * Opens the account-opening H5 page and exercises its URL, link handling and both bridges, JSI
     * on the first page and $App on the second, ending with a logout.
     */
    @Test
    public void h5PageCarriesTheAppParametersAndItsBridgesWork() throws Exception {
        Phone.start();
        Phone.logIn("13822220003");
        Activity main = Phone.next(Phone.start());
        Activity web = Phone.tapMenu(main, "我要开户");
        assertTrue(web instanceof WebViewActivity);
        android.webkit.WebView wv = web.findViewById(R.id.wv);
        String token = UserPreferences.getToken(web);
        // The URL starts with the page path and a timestamp parameter; the assertion message is
        // the URL itself, so a failure shows what was loaded.
        assertTrue(shadowOf(wv).getLastLoadedUrl(), shadowOf(wv).getLastLoadedUrl().startsWith(
                "https://shop-app.example/app/pages/open-account.html?timestamp="));
        assertTrue(shadowOf(wv).getLastLoadedUrl().contains("&appid=android_diansil&sign=") && shadowOf(wv).getLastLoadedUrl().endsWith("&token=" + token));
        // A link to another site opens in the browser, away from the page's bridges; the app's own pages stay.
        assertFalse(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://shop-app.example/app/pages/agent.html"));
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://elsewhere.example/"));
        assertEquals("https://elsewhere.example/", shadowOf(web).getNextStartedActivity().getDataString());

        // With WeChat absent, the second argument lands on the clipboard.
        js(wv, "JSI", "openWeChatOrQQ", "wechat", "SC8888");
        assertEquals("SC8888", ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // passShareParams opens a share dialog, and choosing the Moments entry dismisses it.
        js(wv, "JSI", "passShareParams", "开户", "/img/share.png", "https://shop-app.example/app/pages/open-account.html", "开户有礼");
        ShareLinkDialog share = (ShareLinkDialog) ShadowDialog.getLatestDialog();
        share.findViewById(R.id.llMoment).performClick();
        assertFalse(share.isShowing());
        // The permission is granted before downUrl, so the save runs instead of stopping at the
        // permission check.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The poster URL is resolved against BackendServer's base URL property, so the download is
        // served by the local server.
        js(wv, "JSI", "downUrl", HttpUrl.get(System.getProperty(BackendServer.BASE_URL)).resolve("/img/open-account-poster.png").toString(), "image");
        Phone.idle(1000);
        assertEquals("图片、视频：已成功保存至相册", ShadowToast.getTextOfLatestToast());
        // The file is saved under the public Pictures directory, named after the last path segment
        // of the URL.
        assertTrue(new File(android.os.Environment.getExternalStoragePublicDirectory("Pictures"), "open-account-poster.png").length() > 0);
        // preJump with type "4" opens the membership upgrade screen.
        js(wv, "JSI", "preJump", "4", "{}");
        assertTrue(Phone.next(web) instanceof MembershipUpgradeActivity);

        String page = "https://shop-app.example/app/pages/agent.html?token=" + token;
        // openNewWebView with an app page opens OpenAccountActivity, which carries its own WebView
        // and $App bridge.
        js(wv, "JSI", "openNewWebView", page);
        Activity account = Phone.next(web);
        assertTrue(account instanceof OpenAccountActivity);
        android.webkit.WebView accountView = account.findViewById(R.id.wv);
        // The arguments are passed boxed; reflection unboxes the Integer values for the bridge's
        // parameters. Alipay answers with no payment, so the app reports the order unpaid and
        // shows no CommonDialog.
        js(accountView, "$App", "cashierPayParams", "member", 3, page, "", "alipay", 0);
        Phone.idle(1000);
        assertEquals("订单未支付", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        String order = ((BaseActivity) account).getHttpServiceViewModel().paymentReplyData.getValue().getOrderId();
        assertTrue(BackendServer.shared().markOrderPaid(order));
        weChatReturnsPayResult();
        // Once the server has the order paid, the pay result brings up a dialog; its positive
        // button reloads the page with order_no appended to the page's own query.
        View bought = ShadowDialog.getLatestDialog().findViewById(R.id.positive);
        bought.performClick();
        assertEquals(page + "&order_no=" + order, shadowOf(accountView).getLastLoadedUrl());

        // gotoLoginActivity clears the stored token and opens the WeChat login screen. It runs
        // last because every earlier step needs the login.
        js(wv, "JSI", "gotoLoginActivity");
        Phone.idle(200);
        assertTrue(Phone.next(web) instanceof WeChatLoginActivity);
        assertNull(UserPreferences.getToken(web));
    }

    /** WeChat handing the app a pay result, as its app does: an intent to WXPayEntryActivity. */
    private static void weChatReturnsPayResult() throws Exception {
        // A PayResp with default fields, serialized into the extras as WXPayEntryActivity reads
        // them.
        PayResp resp = new PayResp();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=";
        int sdkVersion = 0x2A000000;
        // The class and method are looked up by name through reflection and invoked statically.
        Method checksum = Class.forName("com.tencent.mm.opensdk.channel.a.a").getMethod("a", String.class, int.class, String.class);
        // The _mmessage_checksum bytes come from the reflective call made with the same content,
        // version and package that the intent carries, so all four extras are built from one set
        // of values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", (byte[]) checksum.invoke(null, content, sdkVersion, "com.tencent.mm"));
        // setup runs the activity through create, start and resume; it has finished itself once it
        // has handed the result on.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        // Leaves time for the order check that the result triggers to answer.
        Phone.idle(1000);
    }

    /** The page calling method of the bridge the activity added under name. */
    private static void js(android.webkit.WebView view, String name, String method, Object... args) throws Exception {
        // Throws an exception when no bridge was added under name.
        Object bridge = shadowOf(view).getJavascriptInterface(name);
        for (Method m : bridge.getClass().getMethods()) {
            // The first public method matching name, argument count and the @JavascriptInterface
            // annotation is called, so overloads with other arities are never picked.
            if (m.getName().equals(method) && m.getParameterCount() == args.length && m.isAnnotationPresent(JavascriptInterface.class)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                // The idle lets work the bridge posted to the main thread, such as dialogs, toasts
                // and started screens, run before the caller checks it.
                Phone.idle(300);
                return;
            }
        }
        throw new AssertionError("no " + name + "." + method);
    }

    /** Course 101 and the members' live 502 as the player and live room ask for them. */
    private static String rights() {
        // A fresh view model outside any screen, so the check reads the server's current grant and
        // not a cached screen state.
        HttpServiceViewModel viewModel = new HttpServiceViewModel(RuntimeEnvironment.getApplication(), new LoadingViewModel());
        // Asks for video 1001 and live room 502 together, then waits on each reply in turn.
        viewModel.getCourseDataByVideoId(1001);
        viewModel.getLivingData(502);
        CourseDataByVideoData course = Phone.await(viewModel.getCourseDataByVideoId);
        LivingData live = Phone.await(viewModel.livingReplyData);
        // For example "0 false" before the order is paid and "1 true" afterwards.
        return course.getCourse_auth_status() + " " + live.getData().hasPermission();
    }

    private static String firstEquity(Activity upgrade) {
        ViewPager pager = upgrade.findViewById(R.id.viewPager);
        // Reads the fragment the adapter gives for the pager's current position.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.item_recyclerview);
        // The first row's equity name; an empty list makes getChildAt return null and the call
        // fails.
        return ((TextView) list.getChildAt(0).findViewById(R.id.member_nameone)).getText().toString();
    }

    /** The screens started since the last look (MainActivity brings itself to front on each member reply). */
    private static String started(Activity from) {
        StringBuilder screens = new StringBuilder();
        // Each call removes one queued intent, so the loop leaves the queue empty.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            screens.append(i.getComponent().getShortClassName()).append(' ');
        }
        return screens.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The latest toast of the whole test, which may come from an earlier action; null if none has
     * been shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
