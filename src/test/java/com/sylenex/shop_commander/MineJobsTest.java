/*
 * Robolectric tests of the mine tab and the personal profile, run in native graphics mode with
 * Phone.photograph called at key points. mineTab logs a number in and opens the tab for both
 * tests, and other classes in the package can use it too. tap clicks a view, waits up to 1.5 s for
 * a start, then drains every start except MainActivity into one string of short class names and
 * extras, which the tests compare with expected screen names. Phone.leave closes the app after
 * each test, and the profile test also calls it midway to restart.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soundcloud.android.crop.CropImageActivity;
import com.sylenex.shop_commander.dialog.ConfirmDialog;
import com.sylenex.shop_commander.dialog.RecruitPartnersContactTeacherDialog;
import com.sylenex.shop_commander.activity.ModifyNickNameActivity;
import com.sylenex.shop_commander.activity.PersonalProfileActivity;
import com.sylenex.shop_commander.preferences.UserPreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * The mine tab and its entries, the personal profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineJobsTest {

    @After
    public void closeTheApp() {
        // Runs after each test, whether it passed or failed.
        Phone.leave();
    }

    @Test
    public void mineTabShowsTheMemberCardAndOpensItsEntries() throws Exception {
        Activity main = mineTab("13815150001");
        Phone.photograph(main, "28-mine");
        // The shown nickname must equal the one kept in the stored member data.
        assertEquals(UserPreferences.getMemberInformationData(main).getNickname(), text(main, R.id.tvNickname));
        assertEquals("开通会员", text(main, R.id.tvOpenVip));

        // The shortcut grid: each entry's url_type opens its screen (backend-data.json mine_menu).
        RecyclerView grid = main.findViewById(R.id.mine_recyclerview);
        // Each entry is a screen name, optionally followed by a value: the opened string must
        // start with the first word and contain the last, so "LivingActivity 501" needs
        // LivingActivity carrying 501 somewhere in its extras.
        String[] shortcuts = {"AllCourses2Activity", "WebViewActivity open-account.html", "VideoPlaying2Activity 1001",
                "WebViewActivity help.html", "LivingActivity 501"};
        assertEquals(shortcuts.length, grid.getChildCount());
        for (int i = 0; i < shortcuts.length; i++) {
            String[] expected = shortcuts[i].split(" ");
            String opened = tap(main, grid.getChildAt(i));
            assertTrue(opened, opened.startsWith(expected[0]) && opened.contains(expected[expected.length - 1]));
        }

        // Wallet, study, stars, messages, settings, invitations, membership and the teacher.
        int[] entries = {R.id.llMyWallet, R.id.llMyStudy, R.id.llMyStars, R.id.mine_top_message, R.id.llMessageCenter,
                R.id.mine_top_setting, R.id.llSettings, R.id.tvSetInvitationPassword, R.id.llMyRecommender,
                R.id.llGoToOpen, R.id.llMemberLevel, R.id.llMyTeacher};
        String[] screens = {"MyWalletActivity", "MyStudyActivity", "MyStarsActivity", "MessageCenterActivity",
                "MessageCenterActivity", "SettingsActivity", "SettingsActivity", "SetInvitationPasswordActivity",
                "EnterInvitationPasswordActivity", "MembershipUpgradeActivity", "MembershipUpgradeActivity",
                "CustomerServiceActivity{customer_service_id=9001}"};
        // entries and screens pair up by index, twelve each; the last expected string shows the
        // extras format that extras builds.
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i], tap(main, main.findViewById(entries[i])));
        }
        // The partner plan asks an unauthorized member to contact the teacher first.
        assertEquals("", tap(main, main.findViewById(R.id.llPartnerPlan)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecruitPartnersContactTeacherDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void profileChangesShowAfterARestart() throws Exception {
        Activity main = mineTab("13815150002");
        main.findViewById(R.id.civPortrait).performClick();
        PersonalProfileActivity profile = Phone.next(main, PersonalProfileActivity.class);
        Phone.photograph(profile, "29-profile");

        // The avatar: taken by the camera, cropped square.
        profile.findViewById(R.id.civPortraitFenLei).performClick();
        // Picks the camera in the avatar dialog; the request it starts carries the output uri the
        // camera must write to.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTakePhoto).performClick();
        Phone.idle(200);
        ShadowActivity.IntentForResult camera = shadowOf(profile).getNextStartedActivityForResult();
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Left half 0x3366cc and right half 0xcc6633, so the blue byte is 0xcc on the left and
        // 0x33 on the right; that difference is checked on the stored avatar at the end.
        BufferedImage picture = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                picture.setRGB(x, y, x < 200 ? 0x3366cc : 0xcc6633);
            }
        }
        // The camera writes the file the app's FileProvider shared.
        ImageIO.write(picture, "jpg", new File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()));
        // The camera gives no data intent, since the photo is in the output file.
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Activity crop = Phone.next(profile);
        assertTrue(crop instanceof CropImageActivity);
        Phone.idle(1000);
        Phone.photograph(crop, "29-crop");
        // The long idle gives the crop time to finish its save before the finish and the result
        // are checked.
        crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        Phone.idle(2000);
        assertTrue(crop.isFinishing());
        // The crop's result is handed to the profile by hand, with its code and intent.
        shadowOf(profile).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The nickname: an empty one is refused, then a new one is taken.
        profile.findViewById(R.id.name_relative).performClick();
        Activity nickname = Phone.next(profile, ModifyNickNameActivity.class);
        // With the field cleared, save must leave the screen open.
        nickname.findViewById(R.id.clear).performClick();
        nickname.findViewById(R.id.tvSave).performClick();
        assertFalse(nickname.isFinishing());
        ((TextView) nickname.findViewById(R.id.etGender)).setText("小明同学");
        nickname.findViewById(R.id.tvSave).performClick();
        assertTrue(nickname.isFinishing());
        // Going back from the nickname screen must show the new nickname on the profile.
        Phone.back(nickname);
        assertEquals("小明同学", text(profile, R.id.etNickname));

        // The gender.
        profile.findViewById(R.id.gender_relaytive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.female).performClick();
        assertEquals("女", text(profile, R.id.etGender));
        Phone.photograph(profile, "29-changed");

        // Saving asks for the storage permission first.
        profile.findViewById(R.id.tvSave).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.findViewById(R.id.tvSave).performClick();
        Phone.idle(1000);
        assertTrue(profile.isFinishing());

        // After a restart (a new process: no sticky nickname event left) the mine tab and the
        // profile show what the backend stand-in stored.
        Phone.leave();
        // Clears sticky events by hand, since this JVM keeps them across the restart.
        EventBus.getDefault().removeAllStickyEvents();
        Activity again = Phone.next(Phone.start());
        again.findViewById(R.id.rbMine).performClick();
        Phone.idle(500);
        Phone.photograph(again, "29-restart");
        assertEquals("小明同学", text(again, R.id.tvNickname));
        again.findViewById(R.id.civPortrait).performClick();
        Activity shown = Phone.next(again, PersonalProfileActivity.class);
        assertEquals("小明同学", text(shown, R.id.etNickname));
        assertEquals("女", text(shown, R.id.etGender));
        // The avatar is fetched from the stored URL: cropping makes it square, the left edge keeps
        // the high blue byte (above 0x99) and the right edge the low one (below 0x66).
        BufferedImage avatar = ImageIO.read(new URL(UserPreferences.getMemberInformationData(shown).getAvatar()));
        assertEquals(avatar.getWidth(), avatar.getHeight());
        assertTrue((avatar.getRGB(0, avatar.getHeight() / 2) & 0xff) > 0x99 && (avatar.getRGB(avatar.getWidth() - 1, 0) & 0xff) < 0x66);
    }

    /** The main screen's mine tab, logged in as phone. */
    static Activity mineTab(String phone) throws Exception {
        // The same start, logIn and second start sequence the message tests use.
        Phone.start();
        Phone.logIn(phone);
        Activity main = Phone.next(Phone.start());
        main.findViewById(R.id.rbMine).performClick();
        Phone.idle(500);
        return main;
    }

    /**
     * Taps view and names the screen it opened (the app's own MainActivity starts passed over).
     */
    private static String tap(Activity main, android.view.View view) {
        // Idles at least once, then stops at the first queued start or after 1.5 s; a view that
        // opens nothing costs the full wait.
        view.performClick();
        long end = System.currentTimeMillis() + 1500;
        do {
            Phone.idle(100);
        } while (shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < end);
        String opened = "";
        // Every queued start is drained so none is left for the next tap; the short class name
        // loses ".activity.", so a CustomerServiceActivity start with one extra becomes
        // "CustomerServiceActivity{customer_service_id=9001}".
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (!intent.getComponent().getClassName().endsWith(".MainActivity")) {
                opened += intent.getComponent().getShortClassName().replace(".activity.", "") + extras(intent);
            }
        }
        return opened;
    }

    private static String extras(Intent intent) {
        // No extras give an empty string; otherwise keys lose the app package prefix and are
        // joined with ", " inside braces, in the order the bundle's keySet gives.
        if (intent.getExtras() == null) {
            return "";
        }
        String extras = "";
        for (String key : intent.getExtras().keySet()) {
            extras += (extras.isEmpty() ? "" : ", ") + key.replace("com.sylenex.shop_commander.", "") + "=" + intent.getExtras().get(key);
        }
        return "{" + extras + "}";
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
