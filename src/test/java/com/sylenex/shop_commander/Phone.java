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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer;

/**
 * The phone, for the start and its tests: starts the app from its launcher entry against the
 * backend stand-in, follows the screens it opens and photographs them.
 */
final class Phone {
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new LinkedHashMap<>();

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
        Activity activity = controller.get();
        controllers.put(activity, controller);
        idle(500);
        return activity;
    }

    /**
     * Presses back on activity; a screen that finishes is then closed as the phone closes it.
     */
    static void back(Activity activity) {
        activity.onBackPressed();
        if (activity.isFinishing()) {
            controllers.remove(activity).pause().stop().destroy();
        }
        idle(200);
    }

    /**
     * Closes every screen still open, the last opened first, as when the app's process ends. Test
     * classes that reach MainActivity call it after each test (@After): its fragments are
     * singletons, and the next test's MainActivity can't show them while the last one holds them.
     */
    static void closeAll() {
        List<ActivityController<? extends Activity>> open = new ArrayList<>(controllers.values());
        Collections.reverse(open);
        controllers.clear();
        for (ActivityController<? extends Activity> controller : open) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException halfCreated) {
                // a screen whose creation failed the test has nothing more to close
            }
        }
        idle(100);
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
     * Logs phone in with an SMS code of the backend stand-in and stores the login as the app does.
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
