/*
 * Robolectric tests drive the invitation screens the way a user would. Each test logs a different
 * number in through WalletJobsTest.mine and taps into a screen. It then checks toasts, dialogs,
 * clipboard text and views, running Phone.idle between a tap and its asynchronous result. The
 * invitation password SC8888 belongs to the account the first test logs in: the second test
 * expects it to be refused as taken, and the last two expect it to name that account's masked
 * number as inviter. decode reads a poster's QR code back to text, and text reads a TextView under
 * any view.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sylenex.shop_commander.activity.EnterInvitationPasswordActivity;
import com.sylenex.shop_commander.activity.InviteFriend2Activity;
import com.sylenex.shop_commander.activity.SetInvitationPasswordActivity;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.tool.ClipboardUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

/**
 * Inviting friends with posters, and invitation passwords (setting
 * one's own, entering an inviter's, and one found on the clipboard).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvitationJobsTest {

    /**
     * JUnit runs this after every test, passed or failed, so Phone.leave always ends the screens a
     * test opened.
     */
    @After
    public void close() {
        Phone.leave();
    }

    /**
     * Casts whatever view id finds to TextView, so a wrong kind of view throws ClassCastException
     * and an id absent under view throws NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The drawable must be a BitmapDrawable. Its pixels are turned into luminance, binarized by
     * HybridBinarizer and read by QRCodeReader. PURE_BARCODE has the reader take the image as the
     * code alone, unrotated with no surrounding picture. When nothing readable is found, decode
     * throws a zxing ReaderException, which fails the test.
     */
    private static String decode(ImageView qrCode) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) qrCode.getDrawable()).getBitmap();
        // One int per pixel in row-major order: a 200 by 200 bitmap fills 40000 entries, with a
        // stride equal to the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void inviteFriendShowsPostersWithPasswordAndQrCodeCopiesAndShares() throws Exception {
        Activity main = WalletJobsTest.mine("13800000000");
        // The clickable page is the first child of the banner's first child, so the tap goes two
        // levels down.
        ViewGroup banner = MineFragment.getInstance().requireView().findViewById(R.id.bnrScrollPic);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        InviteFriend2Activity invite = Phone.next(main, InviteFriend2Activity.class);
        ViewPager posters = invite.findViewById(R.id.vpInvitation);
        assertEquals(2, posters.getAdapter().getCount());
        View poster = posters.getChildAt(0);
        assertEquals("邀请口令：SC8888", text(poster, R.id.tvInvitationPassword));
        // The poster's QR code must hold the invite page address with the inviter's id as a query
        // parameter.
        assertEquals("https://shop-app.example/app/pages/invite.html?inviter=10001", decode(poster.findViewById(R.id.ivQRCode)));

        // The copied message ends in the password; the clipboard test below puts this exact text
        // back to open the inviter dialog.
        invite.findViewById(R.id.tvInvitationMessage).performClick();
        assertEquals("已复制邀请文案", ShadowToast.getTextOfLatestToast());
        assertEquals("我在这里学开店，邀请你一起来，邀请口令：SC8888", ClipboardUtils.getText(invite));

        invite.findViewById(R.id.tvInviteImmediately).performClick();
        Phone.idle(300);
        // The share dialog is the latest one only after the 300 ms idle lets it open.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.llWeChat).performClick();
        Phone.idle(300);
        assertTrue(!share.isShowing());
        // File.length is 0 for a missing file, so a positive length proves the poster image was
        // written and is not empty.
        assertTrue(new File(invite.getExternalCacheDir(), "share_image.jpg").length() > 0);
    }

    @Test
    public void setInvitationPasswordRefusesEmptyAndTakenThenSetsOwn() throws Exception {
        Activity main = WalletJobsTest.mine("13800000021");
        SetInvitationPasswordActivity set = WalletJobsTest.open(main, R.id.tvSetInvitationPassword, SetInvitationPasswordActivity.class);
        TextView password = set.findViewById(R.id.etInvitationPassword);
        View confirm = set.findViewById(R.id.tvConfirm);
        // The confirm button stays disabled until the field has text.
        assertTrue(!confirm.isEnabled());
        // A lone space enables the tap but still gets the empty-password toast, so whitespace-only
        // input counts as empty.
        password.setText(" ");
        confirm.performClick();
        Phone.idle(300);
        assertEquals("邀请口令不能为空", ShadowToast.getTextOfLatestToast());
        password.setText("SC8888");
        confirm.performClick();
        Phone.idle(300);
        // SC8888 is held by another account, so it is refused and the screen stays open.
        assertEquals("该邀请口令已被使用", ShadowToast.getTextOfLatestToast());
        assertTrue(!set.isFinishing());
        password.setText("ME2024");
        confirm.performClick();
        Phone.idle(500);
        assertEquals("邀请口令设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // After success the screen finishes, and the mine tab behind it, read through main's decor
        // view, shows the new password and its row.
        assertEquals("邀请口令：ME2024", text(main.getWindow().getDecorView(), R.id.tvInvitationPassword));
        assertTrue(main.findViewById(R.id.llInvitationPassword).isShown());
    }

    @Test
    public void enterInvitationPasswordLooksUpTheInviterAndBindsOnConfirm() throws Exception {
        Activity main = WalletJobsTest.mine("13800000022");
        EnterInvitationPasswordActivity enter = WalletJobsTest.open(main, R.id.llMyRecommender, EnterInvitationPasswordActivity.class);
        TextView password = enter.findViewById(R.id.etInvitationPassword);
        password.setText("NOSUCH");
        enter.findViewById(R.id.tvConfirm).performClick();
        Phone.idle(300);
        // An unknown password only toasts; no inviter dialog is checked for it.
        assertEquals("邀请口令不存在", ShadowToast.getTextOfLatestToast());
        password.setText("SC8888");
        enter.findViewById(R.id.tvConfirm).performClick();
        Phone.idle(300);
        Dialog inviter = ShadowDialog.getLatestDialog();
        // The dialog's views are searched under android.R.id.content, the root of the dialog
        // window's content.
        assertEquals("138****0000\n邀请你加入奋斗龟", text(inviter.findViewById(android.R.id.content), R.id.tvWho));
        inviter.findViewById(R.id.tvConfirm).performClick();
        Phone.idle(500);
        // Once bound, the recommender row toasts the recommender instead of opening the entry
        // screen again.
        main.findViewById(R.id.llMyRecommender).performClick();
        assertEquals("我的推荐人是：138****0000", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitationPasswordOnTheClipboardOpensTheInviterDialog() throws Exception {
        Activity main = WalletJobsTest.mine("13800000023");
        // The text must be on the clipboard before the entry screen opens, because that screen
        // shows the inviter dialog on its own, with nothing typed.
        ClipboardUtils.copyText(main, "我在这里学开店，邀请你一起来，邀请口令：SC8888");
        WalletJobsTest.open(main, R.id.llMyRecommender, EnterInvitationPasswordActivity.class);
        Phone.idle(300);
        Dialog inviter = ShadowDialog.getLatestDialog();
        assertTrue(inviter.isShowing());
        assertEquals("138****0000\n邀请你加入奋斗龟", text(inviter.findViewById(android.R.id.content), R.id.tvWho));
    }
}
