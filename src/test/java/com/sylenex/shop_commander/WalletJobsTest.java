/*
 * Runs the wallet and withdrawal screens against the shared BackendServer, starting each test from
 * mine, which resets the backend, logs in and opens the mine tab. The helpers chain together.
 * withdrawal calls bindAlipay, which taps bind while the shop_commander.alipay.account property is
 * set and confirms the dialog that follows. withdraw types an amount and returns the latest
 * dialog. confirm asks for an SMS code and enters it, taking the code the backend issued when none
 * is given. The expected figures (901.00, then 801.00, and four rows, then five) rest on the
 * backend's content after reset.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.activity.AlipayUnbindingSuccessActivity;
import com.sylenex.shop_commander.activity.IncomePaymentDetailsActivity;
import com.sylenex.shop_commander.activity.MyWalletActivity;
import com.sylenex.shop_commander.activity.SettlementDetailsActivity;
import com.sylenex.shop_commander.activity.WithdrawalActivity;
import com.sylenex.shop_commander.activity.WithdrawalApplicationSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * The wallet (balance, binding Alipay, details with paging), and
 * withdrawing to Alipay with an SMS code, its checks, and unbinding Alipay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletJobsTest {
    /**
     * The login phone, also named in the bound Alipay account and used to look up issued SMS
     * codes, so all three stay in step.
     */
    private static final String SHOP_OWNER = "13800000000";

    /** The main screen's mine tab, logged in as phone (the backend reset to its content first). */
    static Activity mine(String phone) throws Exception {
        Phone.start();
        // The reset comes after the first start and before the login, so every test begins from
        // the same balance and detail lists, whatever earlier tests withdrew or unbound.
        BackendServer.shared().reset();
        Phone.logIn(phone);
        Activity main = Phone.next(Phone.start());
        main.findViewById(R.id.rbMine).performClick();
        Phone.idle(300);
        return main;
    }

    private static Activity wallet(Activity main) throws Exception {
        return open(main, R.id.llMyWallet, MyWalletActivity.class);
    }

    /** Taps the view id of from and follows the screen of type it opens. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) throws Exception {
        from.findViewById(id).performClick();
        return Phone.next(from, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Phone.idle(300);
    }

    private static Activity bindAlipay(Activity main) throws Exception {
        Activity wallet = wallet(main);
        System.setProperty("shop_commander.alipay.account", "auth-" + SHOP_OWNER);
        // The property is set only around the bind tap, and finally clears it even when the tap
        // throws, so no later test sees an account to bind.
        try {
            wallet.findViewById(R.id.llTapToBind).performClick();
            Phone.idle(500);
        } finally {
            System.clearProperty("shop_commander.alipay.account");
        }
        // Taps confirm on whatever dialog was shown last, here the one opened by the bind tap.
        click(ShadowDialog.getLatestDialog(), R.id.tvConfirm);
        return wallet;
    }

    /** A finger drawn up the list, past the footer: loads the next page. */
    private static int nextPage(Activity details, int list) {
        View layout = details.findViewById(R.id.rflDetails);
        long now = SystemClock.uptimeMillis();
        // The drag starts at the middle of the layout's width, 10 px above its bottom.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10f;
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event i comes at time now + 20i and height y - 60i: DOWN at i = 0, MOVE for 1 to 9,
            // and UP at i = 10. The finger ends 600 px higher and 200 ms later.
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, action, x, y - i * 60, 0));
        }
        Phone.idle(500);
        return rows(details, list);
    }

    /** The rows of the detail lists, which are grouped by month. */
    private static int rows(Activity details, int list) {
        RecyclerView months = details.findViewById(list);
        int rows = 0;
        // Only month groups currently laid out as children are counted, and each adds the item
        // count of its inner rvItem list.
        for (int i = 0; i < months.getChildCount(); i++) {
            rows += ((RecyclerView) months.getChildAt(i).findViewById(R.id.rvItem)).getAdapter().getItemCount();
        }
        return rows;
    }

    @After
    public void close() {
        Phone.leave();
    }

    @Test
    public void walletShowsTheBalanceBindsAlipayAndPagesTheDetails() throws Exception {
        Activity main = mine(SHOP_OWNER);
        Activity wallet = bindAlipay(main);
        assertEquals("支付宝已绑定", ShadowToast.getTextOfLatestToast());
        assertEquals("901.00", text(wallet, R.id.tvMoneyAvailable));
        // Once Alipay is bound, the settlement and withdrawal section is shown and the
        // withdrawal-method section is hidden.
        assertTrue(wallet.findViewById(R.id.layoutSettlementDetailsWithdrawal).isShown());
        assertTrue(!wallet.findViewById(R.id.layoutWithdrawalMethod).isShown());

        Activity income = open(wallet, R.id.tvIncomePaymentDetails, IncomePaymentDetailsActivity.class);
        assertEquals(4, rows(income, R.id.rvIncomePaymentDetail));
        // Four rows on the first page and five after the drag, so the second page adds one row.
        assertEquals(5, nextPage(income, R.id.rvIncomePaymentDetail));

        Activity settlements = open(wallet, R.id.llSettlementDetails, SettlementDetailsActivity.class);
        assertEquals(4, rows(settlements, R.id.rvSettlementDetail));
        assertEquals(5, nextPage(settlements, R.id.rvSettlementDetail));
    }

    /** The withdrawal screen of the shop owner, with Alipay bound on the wallet screen. */
    private static Activity withdrawal(Activity main) throws Exception {
        return open(bindAlipay(main), R.id.llWithdraw, WithdrawalActivity.class);
    }

    /** Types amount and taps confirm: the confirmation dialog, if the amount passed. */
    private static Dialog withdraw(Activity withdrawal, String amount) {
        ((TextView) withdrawal.findViewById(R.id.etAmountToWithdraw)).setText(amount);
        withdrawal.findViewById(R.id.tvConfirmWithdrawal).performClick();
        Phone.idle(300);
        return ShadowDialog.getLatestDialog();
    }

    /** Asks for a code in dialog, enters code (the one sent, when null) and confirms. */
    private static void confirm(Dialog dialog, int getCode, int field, String code) throws Exception {
        click(dialog, getCode);
        Phone.idle(300);
        ((TextView) dialog.findViewById(field)).setText(code != null ? code : BackendServer.shared().lastSmsCode(SHOP_OWNER));
        click(dialog, R.id.tvConfirm);
    }

    @Test
    public void withdrawalLowersTheBalanceAndAlipayUnbindsWithACode() throws Exception {
        Activity main = mine(SHOP_OWNER);
        Activity withdrawal = withdrawal(main);
        assertEquals("可提现金额  901.00币", text(withdrawal, R.id.tvAmountAvailable));
        // the account just bound on the wallet screen
        assertTrue(text(withdrawal, R.id.tvAccount).startsWith("支付宝用户"));
        ((CheckBox) withdrawal.findViewById(R.id.cbRead)).setChecked(true);
        // With null, confirm reads the code the backend issued to SHOP_OWNER, so the withdrawal
        // goes through.
        confirm(withdraw(withdrawal, "100"), R.id.tvGetVerificationCode, R.id.etVerificationCode, null);
        Activity success = Phone.next(withdrawal, WithdrawalApplicationSuccessActivity.class);
        success.findViewById(R.id.tvComplete).performClick();
        assertTrue(success.isFinishing());

        withdrawal.findViewById(R.id.tvManage).performClick();
        Phone.idle(300);
        // The unbinding dialog uses other ids for its code button and field than the withdrawal
        // dialog does.
        confirm(ShadowDialog.getLatestDialog(), R.id.ctvGetCode, R.id.etCode, null);
        Phone.next(withdrawal, AlipayUnbindingSuccessActivity.class);
        assertTrue(withdrawal.isFinishing());

        Activity wallet = wallet(main);
        // 901.00 less the 100 withdrawn gives 801.00, and after unbinding the wallet offers
        // binding again.
        assertEquals("801.00", text(wallet, R.id.tvMoneyAvailable));
        assertTrue(wallet.findViewById(R.id.llTapToBind).isShown());
    }

    @Test
    public void withdrawalRefusesUnreadTermsAnEmptyZeroOrTooLargeAmountAndAWrongCode() throws Exception {
        Activity withdrawal = withdrawal(mine(SHOP_OWNER));
        // Kept so that, after the refused amounts, the latest dialog can be checked to be this
        // same one, meaning none of them opened a confirmation dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        withdraw(withdrawal, "100");
        assertEquals("请先阅读提现服务条款", ShadowToast.getTextOfLatestToast());
        ((CheckBox) withdrawal.findViewById(R.id.cbRead)).setChecked(true);
        withdraw(withdrawal, "");
        // An empty amount is reported with the exception's own text as the toast.
        assertEquals("java.lang.NumberFormatException: empty String", ShadowToast.getTextOfLatestToast());
        withdraw(withdrawal, "0");
        assertEquals("金额不能为零", ShadowToast.getTextOfLatestToast());
        // 901.01 is one cent above the 901.00 available.
        withdraw(withdrawal, "901.01");
        assertEquals("金额超出限制", ShadowToast.getTextOfLatestToast());
        assertTrue(before == ShadowDialog.getLatestDialog());

        Dialog dialog = withdraw(withdrawal, "100");
        // A two-digit code is refused for its length.
        confirm(dialog, R.id.tvGetVerificationCode, R.id.etVerificationCode, "12");
        assertEquals("验证码长度有误", ShadowToast.getTextOfLatestToast());
        // This is the issued code plus one, wrapped at 10000 and padded to four digits, so 0042
        // gives 0043 and 9999 gives 0000. The result differs from the issued code yet passes the
        // length check.
        String wrong = String.format("%04d", (Integer.parseInt(BackendServer.shared().lastSmsCode(SHOP_OWNER)) + 1) % 10000);
        ((TextView) dialog.findViewById(R.id.etVerificationCode)).setText(wrong);
        click(dialog, R.id.tvConfirm);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing());
        // Drains every activity started from the withdrawal screen, and none may be the success
        // screen.
        for (Intent started; (started = shadowOf(withdrawal).getNextStartedActivity()) != null; ) {
            assertNotEquals(WithdrawalApplicationSuccessActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
