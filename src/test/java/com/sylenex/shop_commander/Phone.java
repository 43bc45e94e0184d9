package com.sylenex.shop_commander;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.LoginByCodeData;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.shop_commander.view_model.LoadingViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * The phone, for the start and its tests: starts the app from its launcher entry against the
 * backend stand-in, follows the screens it opens and photographs them.
 */
final class Phone {
    /** The screens this test opened, for close(). */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Phone() {
    }

    /**
     * Starts the backend stand-in on loopback (once) and taps the app's launcher icon.
     */
    static Activity start() throws IOException, ClassNotFoundException {
        BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launcher);
        return open(launcher);
    }

    /**
     * Closes every screen the test opened, for its @After: the app's statics that live as long
     * as a screen (MainActivity's tab fragments) would else outlast the test.
     */
    static void close() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
    }

    /**
     * The screen that from has started, created and shown.
     */
    static Activity next(Activity from) throws ClassNotFoundException {
        idle(200);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        Activity activity = controller.get();
        idle(500);
        return activity;
    }

    /**
     * Runs the main thread for about millis, so replies of the backend stand-in arrive.
     */
    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The value of data once it has one (within 10 s).
     */
    static <T> T await(LiveData<T> data) {
        long end = System.currentTimeMillis() + 10000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            idle(20);
        }
        assertNotNull("no reply", data.getValue());
        return data.getValue();
    }

    /**
     * Logs phone in with an SMS code of the backend stand-in and stores the login as the app does,
     * with the agreement to the protocol the login screens ask for.
     */
    static void logIn(String phone) throws IOException {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        HttpServiceViewModel viewModel = new HttpServiceViewModel(app, new LoadingViewModel());
        viewModel.getSendMessage(phone, "login");
        await(viewModel.getSendMessage);
        viewModel.loginByCode(phone, backend.lastSmsCode(phone), "", "");
        LoginByCodeData login = await(viewModel.loginByCodeReplyData);
        UserPreferences.setToken(app, login.getToken());
        UserPreferences.setWebSocketUserToken(app, login.getWebSocketToken());
        viewModel.getMemberInformation(login.getToken());
        MemberInformationData member = await(viewModel.memberInformationReplyData);
        UserPreferences.setMemberInformation(app, new Gson().toJson(member));
        UserPreferences.setUserAgreedProtocolAndPrivacy(app, true);
        ShopCommanderApplication.getInstance().initMob();
    }

    /**
     * Saves what activity shows as a PNG in target/screens.
     */
    static File photograph(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
