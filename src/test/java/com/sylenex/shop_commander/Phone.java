package com.sylenex.shop_commander;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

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
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    private Phone() {
    }

    /**
     * Starts the backend stand-in on loopback (once), points the app at it and taps the app's
     * launcher icon.
     */
    static Activity start() throws IOException, ClassNotFoundException {
        // Each sandbox (a test class of another config, e.g. GraphicsMode NATIVE) has its own
        // backend; the settings name this sandbox's one again.
        BackendServer.shared().applySettings();
        leave();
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
        // A reply of the backend stand-in may take longer on a cold JVM: up to 10 s more.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            idle(50);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        return open(intent);
    }

    /**
     * The screen of type that from has started, created and shown. Screens the app started beside
     * it (MainActivity, on each member information reply) are passed over.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) throws ClassNotFoundException {
        idle(200);
        Intent intent, found = null;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (found == null && intent.getComponent().getClassName().equals(type.getName())) found = intent;
        }
        assertNotNull(from.getClass().getSimpleName() + " started no " + type.getSimpleName(), found);
        return type.cast(open(found));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(screen);
        idle(500);
        return screen.get();
    }

    /**
     * The user leaves the app: the screens still open close, newest first, so a start (in this
     * test or the next) finds no screen and no fragment instance of a former start.
     */
    static void leave() {
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = SCREENS.get(i);
            try {
                if (!screen.get().isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            } catch (IllegalArgumentException e) {
                // A screen of an earlier test: Robolectric has dropped that test's receivers, so
                // unregisterReceiver fails, once the screen's fragments are destroyed.
                if (screen.get().getApplication() == RuntimeEnvironment.getApplication()) {
                    throw e;
                }
            }
        }
        SCREENS.clear();
    }

    /**
     * Presses back on activity; a screen that finishes is then closed as the phone closes it.
     */
    static void back(Activity activity) {
        activity.onBackPressed();
        if (activity.isFinishing()) {
            for (ActivityController<? extends Activity> screen : SCREENS) {
                if (screen.get() == activity) {
                    screen.pause().stop().destroy();
                }
            }
        }
        idle(200);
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
     * Logs phone in with an SMS code of the backend stand-in and stores the login as the app does
     * (the user has agreed to the protocol, which starts Mob, as the login screens ask first).
     */
    static void logIn(String phone) throws IOException {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        UserPreferences.setUserAgreedProtocolAndPrivacy(app, true);
        ((ShopCommanderApplication) app).initMob();
        HttpServiceViewModel viewModel = new HttpServiceViewModel(app, new LoadingViewModel());
        viewModel.getSendMessage(phone, "login");
        await(viewModel.getSendMessage);
        viewModel.loginByCode(phone, backend.lastSmsCode(phone), "", "");
        LoginByCodeData login = await(viewModel.loginByCodeReplyData);
        UserPreferences.setToken(app, login.getToken());
        UserPreferences.setWebSocketUserToken(app, login.getWebSocketToken());
        UserPreferences.setShouldShowMessagePopup(app, login.shouldShowPopup());
        viewModel.getMemberInformation(login.getToken());
        MemberInformationData member = await(viewModel.memberInformationReplyData);
        UserPreferences.setMemberInformation(app, new Gson().toJson(member));
    }

    /**
     * Taps the home menu entry called name on main and returns the screen it opens.
     */
    static Activity tapMenu(Activity main, String name) throws ClassNotFoundException {
        idle(500);
        RecyclerView menu = main.findViewById(R.id.home_recyclerview);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.home_name)).getText().toString())) {
                item.findViewById(R.id.home_linear).performClick();
                return next(main);
            }
        }
        throw new AssertionError("no menu entry " + name);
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
