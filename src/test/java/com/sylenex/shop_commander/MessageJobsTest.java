package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylenex.shop_commander.activity.CustomerServiceActivity;
import com.sylenex.shop_commander.activity.FreeOpenCoursesActivity;
import com.sylenex.shop_commander.activity.ImageActivity;
import com.sylenex.shop_commander.activity.MainActivity;
import com.sylenex.shop_commander.activity.MessageCenterActivity;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.tool.ImHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubs.backend.BackendServer;

/**
 * The message center with push settings, and the customer
 * service chat whose other side the test plays over the backend stand-in's websocket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageJobsTest {

    @Test
    public void messageCenterPagesOpensMarksReadAndKeepsThePushChoice() throws Exception {
        // The first start comes before logIn, and the main screen is taken from whatever a second
        // start opens.
        Phone.start();
        Phone.logIn("13800001201");
        Activity main = Phone.next(Phone.start());
        main.findViewById(R.id.rbMine).performClick();
        Phone.idle(500);
        View mineBadge = MineFragment.getInstance().getView().findViewById(R.id.tvMessageCount);
        // The badge must count the same five unread messages that the list holds after the swipe
        // below.
        assertEquals("5", ((TextView) mineBadge).getText().toString());
        main.findViewById(R.id.mine_top_message).performClick();
        Activity center = Phone.next(main);
        RecyclerView list = center.findViewById(R.id.rvMessage);
        // Before the swipe only four rows are laid out; dragging the refresh layout up by 600 px
        // loads a fifth, and all five then show the unread dot.
        assertEquals(4, list.getChildCount());
        swipe(center.findViewById(R.id.rlMessage), -600);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(5, unread(list));

        // Opening the fourth row starts FreeOpenCoursesActivity, and afterwards the unread dots
        // drop from 5 to 3.
        list.getChildAt(3).performClick();
        Phone.idle(500);
        assertEquals(FreeOpenCoursesActivity.class.getName(),
                shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, unread(list));
        center.findViewById(R.id.tvMarkAsAllRead).performClick();
        Phone.idle(500);
        assertEquals(0, unread(list));
        // The center's result is handed to the main screen by hand, and that cancel result is what
        // must leave the mine badge hidden.
        center.finish();
        shadowOf(main).receiveResult(new Intent(main, MessageCenterActivity.class), Activity.RESULT_CANCELED, null);
        Phone.idle(500);
        assertFalse(mineBadge.isShown());

        // Switches push off through settings, then push settings; the center, opened again, must
        // show its allow-push banner, and its tvOpen link leads to the same toggle.
        main.findViewById(R.id.llSettings).performClick();
        Activity settings = Phone.next(main);
        settings.findViewById(R.id.tvMessagePushSettings).performClick();
        ToggleButton push = Phone.next(settings).findViewById(R.id.tbPush);
        assertTrue(push.isChecked());
        push.performClick();
        main.findViewById(R.id.mine_top_message).performClick();
        center = Phone.next(main);
        assertTrue(center.findViewById(R.id.rlAllowPush).isShown());
        center.findViewById(R.id.tvOpen).performClick();
        push = Phone.next(center).findViewById(R.id.tbPush);
        assertFalse(push.isChecked());
        // Turning push back on from the center's path must change the center's own link text at
        // once, with no reopening.
        push.performClick();
        assertEquals("已开启", ((TextView) center.findViewById(R.id.tvOpen)).getText().toString());
        center.findViewById(R.id.tvOpen).performClick();
        assertTrue(((ToggleButton) Phone.next(center).findViewById(R.id.tbPush)).isChecked());
    }

    @Test
    public void customerServiceChatShowsHistoryAndCarriesTextExpressionsAndImagesBothWays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Phone.start();
        Phone.logIn("13800001211");
        Activity main = Phone.next(Phone.start());
        // The agent can only address this user once the app's IM socket is up, so the id is read
        // only after that.
        int me = awaitImConnection();
        Agent agent = new Agent();
        // Sent before the chat is opened, so the main screen's unread badge must reach 1 on its
        // own.
        agent.say(me, "您好，请问有什么可以帮您？");
        TextView badge = main.findViewById(R.id.tvUnreadMessageCount);
        until(badge::isShown);
        assertEquals("1", badge.getText().toString());

        main.findViewById(R.id.rbMine).performClick();
        Phone.idle(300);
        MineFragment.getInstance().getView().findViewById(R.id.llMyTeacher).performClick();
        Activity chat = Phone.next(main);
        assertTrue(chat instanceof CustomerServiceActivity);
        RecyclerView messages = chat.findViewById(R.id.rvImMessage);
        // The greeting sent earlier is the chat's history at position 0.
        assertEquals("您好，请问有什么可以帮您？", text(messages, 0).toString());

        EditText input = chat.findViewById(R.id.etInput);
        input.setText("我想开通会员");
        chat.findViewById(R.id.tvSend).performClick();
        // The app wraps typed text as content.content in the JSON the agent receives.
        assertEquals("我想开通会员", agent.hear().getAsJsonObject("content").get("content").getAsString());
        agent.say(me, "好的，马上为您处理");
        // Three rows: the greeting, the sent text and this reply.
        until(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("好的，马上为您处理", text(messages, 2).toString());

        chat.findViewById(R.id.ivExpression).performClick();
        ViewGroup expressions = chat.findViewById(R.id.gvExpression);
        Phone.idle(100);
        // The expression grid has eight cells; each tap puts its bracketed code into the input, so
        // two taps give two codes in a row.
        assertEquals(8, expressions.getChildCount());
        expressions.getChildAt(0).findViewById(R.id.ivExpression).performClick();
        expressions.getChildAt(1).findViewById(R.id.ivExpression).performClick();
        assertEquals("[微笑][大笑]", input.getText().toString());
        input.setText("");
        expressions.getChildAt(0).findViewById(R.id.ivExpression).performClick();
        chat.findViewById(R.id.tvSend).performClick();
        assertEquals("[微笑]", agent.hear().getAsJsonObject("content").get("content").getAsString());
        Phone.idle(100);
        // Row 3 is the sent code, and it must come back as a Spanned with exactly one ImageSpan in
        // place of the bracket text.
        Spanned sent = (Spanned) text(messages, 3);
        assertEquals(1, sent.getSpans(0, sent.length(), ImageSpan.class).length);

        // The system binds AndPermission's BridgeService, whose BridgeActivity asks for the permission.
        System.setProperty("robolectric.bindRealServices", "true");
        // The first picture tap only asks for storage permission through the bridge screen; the
        // property is cleared right after that screen starts, so later service binds go back to
        // normal.
        chat.findViewById(R.id.ivAdditional).performClick();
        chat.findViewById(R.id.ivPicture).performClick();
        Phone.idle(500);
        Activity bridge = Phone.next(chat);
        System.clearProperty("robolectric.bindRealServices");
        // Permission is granted to the app and the result is fed to the bridge by hand, with the
        // request code it asked with.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        bridge.onRequestPermissionsResult(shadowOf(bridge).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Phone.idle(500);
        // With the permission held, this second tap is the one that asks for a picked image.
        chat.findViewById(R.id.ivPicture).performClick();
        // A real 40 by 30 orange PNG in the cache dir stands as the picked photo, so the app has a
        // readable file behind the cursor.
        File photo = new File(app.getCacheDir(), "photo.png");
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics paint = picture.getGraphics();
        paint.setColor(Color.ORANGE);
        paint.fillRect(0, 0, 40, 30);
        ImageIO.write(picture, "png", photo);
        Uri picked = Uri.parse("content://gallery/images/7");
        // The cursor for the picked uri has one row whose every column holds the photo's path;
        // close does nothing, so the cursor stays readable.
        shadowOf(app.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return 0;
            }

            @Override
            public String getString(int columnIndex) {
                return photo.getPath();
            }

            @Override
            public void close() {
            }
        });
        // Delivers the pick as the gallery would, with the content uri as the result data.
        shadowOf(chat).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK, new Intent().setData(picked));
        JsonObject image = agent.hear();
        // messageType 1 marks an image message, unlike the 0 of text messages that say sends.
        assertEquals(1, image.get("messageType").getAsInt());
        // The image becomes the fifth row, position 4.
        until(() -> messages.getAdapter().getItemCount() == 5);
        messages.scrollToPosition(4);
        Phone.idle(100);
        messages.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.givPic).performClick();
        Activity full = Phone.next(chat);
        assertTrue(full instanceof ImageActivity);
        // The full-screen viewer must get the very imageUri that the agent received.
        assertEquals(image.getAsJsonObject("content").get("imageUri").getAsString(),
                full.getIntent().getStringExtra("com.sylenex.shop_commander.image_url"));
    }

    @Test
    public void notificationClickBringsTheChatForwardOrStartsTheAppFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Phone.start();
        Phone.logIn("13800001212");
        // follow gives a controller, which the test needs later to pause, stop and destroy screens
        // itself.
        ActivityController<MainActivity> main = follow(Phone.start(), MainActivity.class);
        int me = awaitImConnection();
        Agent agent = new Agent();
        main.get().findViewById(R.id.flConsultOnline).performClick();
        ActivityController<CustomerServiceActivity> chat = follow(main.get(), CustomerServiceActivity.class);
        // Pausing and stopping the chat puts it in the background, where an incoming message must
        // post a notification.
        chat.pause().stop();
        agent.say(me, "在吗？");
        awaitNotification(app).contentIntent.send();
        Phone.idle(300);
        Intent front = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), front.getComponent().getClassName());
        // With the chat still alive, the notification brings the existing screen forward via
        // REORDER_TO_FRONT and does not start a fresh one.
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);

        // With both screens gone, the same kind of notification must start MainActivity first, and
        // the chat only after it.
        chat.destroy();
        main.pause().stop().destroy();
        agent.say(me, "会员已为您开通");
        awaitNotification(app).contentIntent.send();
        Activity restarted = Phone.next(main.get());
        assertTrue(restarted instanceof MainActivity);
        // The main screen's own MainActivity.start (clear top, single top) only reaches it again.
        Phone.idle(500);
        // Drops only leading MainActivity starts; the loop stops at the first other start, which
        // must be the chat.
        Intent next;
        while ((next = shadowOf(app).peekNextStartedActivity()) != null
                && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            shadowOf(app).getNextStartedActivity();
        }
        assertTrue(Phone.next(restarted) instanceof CustomerServiceActivity);
    }

    /**
     * Idling both before and after the scroll lets the row get bound;
     * findViewHolderForAdapterPosition is null for a row that is not laid out. A CharSequence is
     * returned so spans survive.
     */
    private static CharSequence text(RecyclerView messages, int position) {
        Phone.idle(100);
        messages.scrollToPosition(position);
        Phone.idle(100);
        return ((TextView) messages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvText)).getText();
    }

    /**
     * The logged-in user's id, once the main screen's IM websocket is open.
     */
    private static int awaitImConnection() throws Exception {
        // The extra idle after the socket opens comes before the stored token is read.
        until(ImHelper::isWsConnected);
        Phone.idle(300);
        return UserPreferences.getWebSocketUserToken(RuntimeEnvironment.getApplication()).getUserId();
    }

    /**
     * Draining earlier starts first means the next started activity a test reads comes from this
     * notification's intent.
     */
    private static Notification awaitNotification(Application app) {
        // Screens started before are shown already: MainActivity.start reaches the open main screen.
        Intent shown;
        do {
            shown = shadowOf(app).getNextStartedActivity();
        } while (shown != null);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        until(() -> shadowOf(manager).size() > 0);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Cancelling all means the next call waits for a new notification and does not return this
        // one again.
        manager.cancelAll();
        return notification;
    }

    /**
     * The screen from has started, of the type given, with its controller.
     */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Phone.idle(200);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new screen through create, start and resume with the very intent that
        // was started, extras included.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        Phone.idle(500);
        return controller;
    }

    /**
     * The customer service's side of the chat: the seeded account logged in on the backend
     * stand-in, talking over its websocket.
     */
    private static final class Agent extends WebSocketListener {
        /**
         * Filled by onMessage on OkHttp's socket thread and drained by hear on the test thread,
         * hence a blocking queue; every frame the agent gets lands here, in arrival order.
         */
        private final BlockingQueue<JsonObject> heard = new LinkedBlockingQueue<>();
        private final WebSocket socket;

        /**
         * Logs the seeded agent account in over plain HTTP to get its token, then opens the
         * websocket with this object as listener.
         */
        Agent() throws Exception {
            BackendServer backend = BackendServer.shared();
            OkHttpClient client = new OkHttpClient();
            FormBody form = new FormBody.Builder().add("phone", "13900000001")
                    .add("password", "e14fcd72fc01736928c70c08a0328de5").build();
            String token;
            try (Response reply = client.newCall(new Request.Builder().url(backend.baseUrl() + "passport/passwordLogin").post(form).build()).execute()) {
                token = JsonParser.parseString(reply.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            }
            socket = client.newWebSocket(new Request.Builder().url(backend.wsUrl()).build(), this);
            // The first frame names the socket's user to the backend by the login token.
            socket.send("{\"cmdType\":\"checkUser\",\"user_token\":\"" + token + "\"}");
        }

        /**
         * Builds
         * {"cmdType":"message","cmdData":{"targetId":"42","targetType":0,"messageType":0,"content":{"content":text}}}
         * for say(42, text); the id goes in as a string through the "" concatenation.
         */
        void say(int userId, String text) {
            JsonObject content = new JsonObject(), data = new JsonObject(), command = new JsonObject();
            content.addProperty("content", text);
            data.addProperty("targetId", "" + userId);
            data.addProperty("targetType", 0);
            data.addProperty("messageType", 0);
            data.add("content", content);
            command.addProperty("cmdType", "message");
            command.add("cmdData", data);
            socket.send(command.toString());
        }

        /**
         * Waits through until, so it fails after 10 s with no frame; poll then returns the oldest
         * frame.
         */
        JsonObject hear() {
            until(() -> !heard.isEmpty());
            return heard.poll();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            heard.add(JsonParser.parseString(text).getAsJsonObject());
        }
    }

    /**
     * Runs the main thread until done holds, for 10 s at most.
     */
    private static void until(BooleanSupplier done) {
        // Wall-clock time, not the looper's: a condition still false 10 s after the call fails the
        // assertion with this message.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("waited 10 s in vain", System.currentTimeMillis() < end);
            Phone.idle(50);
        }
    }

    /**
     * Counts only rows laid out as children, not all adapter items, so off-screen unread rows are
     * not seen.
     */
    private static int unread(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.vUnread).isShown()) {
                n++;
            }
        }
        return n;
    }

    /**
     * Drags a finger from the middle of view by dy pixels (up when negative) and lets go.
     */
    private static void swipe(View view, int dy) {
        // All events share downtime t; ten moves, 10 ms apart, each add dy/10, so dy = -600 moves
        // 60 px up each time and ends 600 px above the middle, with the up event at t + 120.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        Phone.idle(500);
    }
}
