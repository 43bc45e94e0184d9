/*
 * Robolectric tests of the lives list reached from the home tab and of a live room. A second
 * member joins the same IM chat rooms over a real OkHttp websocket to the backend server, so
 * messages the app sends can be read back and messages can be pushed to it. openLives logs in and
 * opens the list, item scrolls a position into view, and enter taps it and returns the
 * LivingActivity it opens. pullUp fakes a drag that asks for the next page. Member queues incoming
 * frames on OkHttp's thread, and poll and next drain them on the test thread, waiting against a
 * timeout instead of idling the looper.
 */
package com.sylenex.shop_commander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylenex.shop_commander.activity.CustomerServiceActivity;
import com.sylenex.shop_commander.activity.LivingActivity;
import com.sylenex.shop_commander.activity.LivingRecordActivity;
import com.sylenex.shop_commander.activity.MembershipUpgradeActivity;
import com.sylenex.shop_commander.preferences.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubs.backend.BackendServer;

/**
 * The lives of the home tab and their rooms, whose chat another member's
 * phone joins over the IM websocket. Lives of the content file, by list position: 0 free and on
 * air (typing), 1 for members and on air (quick phrases), 2 not started, 4 ended.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveJobsTest {

    @After
    public void closeTheApp() {
        Phone.leave();
    }

    @Test
    public void homeListsTheLivesAndTwoMembersChatInALiveRoom() throws Exception {
        // All five lives are loaded. The list is scrolled to its end and pulled up so a second
        // page is requested.
        Activity lives = openLives("13800000003");
        RecyclerView list = lives.findViewById(R.id.living_recycler);
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollToPosition(4);
        Phone.idle(100);
        int firstShown = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        pullUp(lives.findViewById(R.id.srlStudy));
        Phone.idle(500);
        // The next page comes back empty: the item count and first visible position stay the same,
        // yet the view model's page counter has moved to 2 and the no-data view stays hidden.
        assertEquals("the empty next page keeps the list", 5, list.getAdapter().getItemCount());
        assertEquals("and its place", firstShown, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(2, ((LivingRecordActivity) lives).getHttpServiceViewModel().getLivingList.getValue().getPage());
        assertFalse(lives.findViewById(R.id.llNoData).isShown());

        // The other member joins both rooms before this phone enters one, so it receives this
        // phone's entry notice.
        Member other = new Member("13800000006", "live_501", "live_502");
        Activity room = enter(lives, 0);
        // Entry and leave notices arrive as message type 8; chat text, as sent by say, is type 0.
        // The sender is the nickname the server gives this phone's account.
        assertEquals("来了", content(other.next(8, "学员三")));
        assertFalse("the stream plays over its cover", room.findViewById(R.id.ivCover).isShown());
        // Tapping the say-something bar reveals etInput; flSend pushes its text through the app's
        // socket.
        room.findViewById(R.id.etSaySomething).performClick();
        ((EditText) room.findViewById(R.id.etInput)).setText("老师好，我来了");
        room.findViewById(R.id.flSend).performClick();
        assertEquals("老师好，我来了", content(other.next(0, "学员三")));
        Phone.idle(200);

        room.findViewById(R.id.ivSettings).performClick();
        // Both settings toggles are tapped; once the interaction area is hidden, a message
        // arriving meanwhile is counted in the unread badge instead of shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.tbPlayOnBackground).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tbHideInteractionArea).performClick();
        other.say("live_501", "欢迎欢迎");
        Phone.idle(500);
        TextView unread = room.findViewById(R.id.tvUnreadMessageCount);
        assertTrue(unread.isShown());
        assertEquals("1条新消息", unread.getText().toString());
        // Tapping the badge shows the message list again and hides the badge.
        unread.performClick();
        Phone.idle(300);
        RecyclerView messages = room.findViewById(R.id.rvLiveMessage);
        assertTrue(messages.isShown());
        assertFalse(unread.isShown());
        // Only rows currently attached to the RecyclerView are read. A row without a sender view
        // adds null, and the whole list is printed if the assertion fails. Sender text is
        // nickname, colon, message.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < messages.getChildCount(); i++) {
            TextView sender = messages.getChildAt(i).findViewById(R.id.tvSender);
            shown.add(sender == null ? null : sender.getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("学员六：欢迎欢迎"));
        assertFalse("hiding messages and showing them leave play-on-background off", UserPreferences.shouldPlayOnBackground(room));
        // Backing out of the room must send a type 8 leave notice to the other member.
        Phone.back(room);
        assertEquals("离开了", content(other.next(8, "学员三")));

        room = enter(lives, 1);
        room.findViewById(R.id.quick_language).performClick();
        // Position 1 is the members-only live, whose input is a quick-phrase dialog.
        RecyclerView phrases = ShadowDialog.getLatestDialog().findViewById(R.id.live_dialog_queick_recyclerview);
        // The dialog's RecyclerView needs an idle pass to lay out; before that,
        // findViewHolderForAdapterPosition returns null.
        Phone.idle(100);
        phrases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.queick_text_send).performClick();
        assertEquals("老师好", content(other.next(0, "学员三")));
        // Code 1000 is a normal closure under the websocket standard.
        other.socket.close(1000, null);
    }

    @Test
    public void theRoomFollowsTheTimesOfItsLive() throws Exception {
        Activity lives = openLives("13800001902");
        // substring(5) drops the first five characters of the start-time text, leaving a value in
        // yyyy-MM-dd HH:mm form.
        String start = ((TextView) item(lives, 2).findViewById(R.id.start_time)).getText().toString().substring(5);
        Activity room = enter(lives, 2);
        assertTrue(room.findViewById(R.id.liveNotStartedLayout).isShown());
        // Both formatters use the JVM default time zone and locale, so parsing and formatting
        // cancel out: the hour and minute pass through unchanged, and the date is reshown as month
        // and day.
        assertEquals(new SimpleDateFormat("M月d日 HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(start)),
                ((TextView) room.findViewById(R.id.tvDuration)).getText().toString());
        assertTrue(room.findViewById(R.id.ivCover).isShown());
        assertFalse(room.findViewById(R.id.llBottomArea).isShown());
        TextView subscribe = room.findViewById(R.id.tvSubscribe);
        assertEquals("开播前提醒", subscribe.getText().toString());
        // The subscription must outlive the room: after leaving and re-entering, the button still
        // reads subscribed.
        subscribe.performClick();
        Phone.idle(300);
        assertEquals("已订阅", subscribe.getText().toString());
        Phone.back(room);
        room = enter(lives, 2);
        assertEquals("已订阅", ((TextView) room.findViewById(R.id.tvSubscribe)).getText().toString());
        Phone.back(room);

        // A live on air shows neither the not-started nor the ended layout, hides the cover behind
        // the stream, and shows the bottom input area.
        room = enter(lives, 0);
        assertFalse(room.findViewById(R.id.liveNotStartedLayout).isShown());
        assertFalse(room.findViewById(R.id.liveEndedLayout).isShown());
        assertFalse(room.findViewById(R.id.ivCover).isShown());
        assertTrue(room.findViewById(R.id.llBottomArea).isShown());
        Phone.back(room);

        // An ended live hides both bars and the no-permission text; tapping living_image finishes
        // the room.
        room = enter(lives, 4);
        assertTrue(room.findViewById(R.id.liveEndedLayout).isShown());
        assertEquals("直播已结束", ((TextView) room.findViewById(R.id.tvLiveEnded)).getText().toString());
        assertFalse(room.findViewById(R.id.tvHasNoPermission).isShown());
        assertFalse(room.findViewById(R.id.llTopBar).isShown());
        assertFalse(room.findViewById(R.id.llBottomArea).isShown());
        room.findViewById(R.id.living_image).performClick();
        assertTrue(room.isFinishing());
    }

    @Test
    public void withoutPermissionNoStreamNorChatButContactAndUpgrade() throws Exception {
        Member other = new Member("13800000006", "live_501", "live_502");
        Activity lives = openLives("13800001903");
        // For this account the members-only live shows the no-permission text over the cover, with
        // no input area.
        Activity room = enter(lives, 1);
        assertTrue(room.findViewById(R.id.tvHasNoPermission).isShown());
        assertTrue(room.findViewById(R.id.ivCover).isShown());
        assertFalse(room.findViewById(R.id.llBottomArea).isShown());
        room.findViewById(R.id.ivSettings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClear).performClick();
        // One second with no frame from this phone's nickname shows the app never joined the chat
        // room. Frames from other senders are discarded while waiting.
        assertNull("kept out of the chat room", other.poll("用户1903", 1));
        assertTrue(room.findViewById(R.id.now_upgrade).isShown());
        assertTrue(room.findViewById(R.id.tvContactTeacherToOpen).isShown());
        room.findViewById(R.id.tvContactTeacherToOpen).performClick();
        // Phone.next without a class returns the started screen, checked here with instanceof; the
        // contact screen is left before upgrade is tapped.
        Activity contact = Phone.next(room);
        assertTrue(contact instanceof CustomerServiceActivity);
        Phone.back(contact);
        room.findViewById(R.id.now_upgrade).performClick();
        assertTrue(Phone.next(room) instanceof MembershipUpgradeActivity);

        room = enter(lives, 0);
        assertFalse(room.findViewById(R.id.liveEndedLayout).isShown());
        assertFalse(room.findViewById(R.id.ivCover).isShown());
        // The free live on air still admits this account: the other member gets its entry notice.
        assertEquals("来了", content(other.next(8, "用户1903")));
        other.socket.close(1000, null);
    }

    /** The lives screen of the home tab, for phone logged in. */
    private static Activity openLives(String phone) throws Exception {
        // Phone.start runs once before Phone.logIn and again after; the screen the second start
        // leads to serves as the main screen, whose flRecent opens the lives list.
        Phone.start();
        Phone.logIn(phone);
        Activity main = Phone.next(Phone.start());
        main.findViewById(R.id.flRecent).performClick();
        Activity lives = Phone.next(main);
        assertTrue(lives instanceof LivingRecordActivity);
        return lives;
    }

    private static View item(Activity lives, int position) {
        // The idle lets the RecyclerView bind the scrolled-to row.
        // findViewHolderForAdapterPosition returns null for a row not laid out, and itemView then
        // throws NullPointerException.
        RecyclerView list = lives.findViewById(R.id.living_recycler);
        list.scrollToPosition(position);
        Phone.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the live at position of the list and returns its room. */
    private static Activity enter(Activity lives, int position) throws Exception {
        item(lives, position).performClick();
        Activity room = Phone.next(lives);
        assertTrue(room instanceof LivingActivity);
        return room;
    }

    /** A finger dragging view's content up by half its height. */
    private static void pullUp(View view) {
        // All events share one downTime. For a 1000 px tall view, the finger goes down at y 800
        // and moves up 50 px every 10 ms for ten moves to y 300. It lifts there at 110 ms, so the
        // drag covers half the height starting four-fifths down.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y - step * view.getHeight() / 20f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, y - view.getHeight() / 2f, 0));
    }

    private static String content(JsonObject message) {
        // Chat payloads nest the text as content.content; a frame lacking either key throws.
        return message.getAsJsonObject("content").get("content").getAsString();
    }

    /** Another member on a phone of its own, in rooms: it logs in and speaks the IM websocket. */
    private static class Member extends WebSocketListener {
        /**
         * A blocking queue hands frames from OkHttp's reader thread to the test thread; its timed
         * poll is what lets poll and next wait.
         */
        final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
        final WebSocket socket;

        /**
         * Logs in the way the app does: request an SMS login code, read the code the backend
         * recorded for phone, and log in with it for a token. The socket's first frame
         * authenticates with that token, then one join frame per room. OkHttp queues sends until
         * the connection opens, so the frames go out in this order.
         */
        Member(String phone, String... rooms) throws Exception {
            BackendServer backend = BackendServer.shared();
            OkHttpClient client = new OkHttpClient();
            post(client, "passport/sendMessage", new FormBody.Builder().add("phone", phone).add("type", "login"));
            JsonObject login = post(client, "passport/login", new FormBody.Builder().add("phone", phone).add("code", backend.lastSmsCode(phone)));
            socket = client.newWebSocket(new Request.Builder().url(backend.wsUrl()).build(), this);
            socket.send("{\"cmdType\":\"checkUser\",\"user_token\":\"" + login.get("token").getAsString() + "\"}");
            for (String room : rooms) {
                socket.send("{\"cmdType\":\"joinLiveChatRoom\",\"cmdData\":{\"ChatRoomId\":\"" + room + "\"}}");
            }
        }

        private static JsonObject post(OkHttpClient client, String path, FormBody.Builder form) throws Exception {
            Request request = new Request.Builder().url(BackendServer.shared().baseUrl() + path).post(form.build()).build();
            // execute blocks until the reply arrives. A reply without a data object yields null
            // here, and the caller's login.get then throws.
            return JsonParser.parseString(client.newCall(request).execute().body().string()).getAsJsonObject().getAsJsonObject("data");
        }

        void say(String room, String text) {
            // Sends chat text to a room as targetType 2, messageType 0. text is placed into the
            // JSON unescaped, so it must contain no quote or backslash.
            socket.send("{\"cmdType\":\"message\",\"cmdData\":{\"targetId\":\"" + room + "\",\"targetType\":2,\"messageType\":0,\"content\":{\"content\":\"" + text + "\"}}}");
        }

        /** The next message from sender that reaches this member within seconds, or null. */
        JsonObject poll(String sender, int seconds) throws InterruptedException {
            // Every wait uses the time left to one fixed deadline, so frames from other senders,
            // which are dropped, never extend it. With seconds 1 and a skipped frame at 400 ms,
            // the next wait lasts at most about 600 ms. A negative remainder makes poll return at
            // once.
            long end = System.currentTimeMillis() + seconds * 1000L;
            for (JsonObject m; (m = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
                // Each frame must carry senderUserData.nickname, or this throws on the test
                // thread.
                if (m.getAsJsonObject("senderUserData").get("nickname").getAsString().equals(sender)) {
                    return m;
                }
            }
            return null;
        }

        /** The next message of messageType from sender (within 5 s). */
        JsonObject next(int messageType, String sender) throws InterruptedException {
            // Each poll gets a fresh 5 s, so the total wait can pass 5 s while frames of other
            // types from sender keep arriving. Those frames are dropped.
            for (JsonObject m; (m = poll(sender, 5)) != null; ) {
                if (m.get("messageType").getAsInt() == messageType) {
                    return m;
                }
            }
            // An AssertionError makes a missing message fail the test like a failed assert.
            throw new AssertionError("no message of type " + messageType + " from " + sender);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            // This runs on OkHttp's thread. A frame that is not a JSON object throws there, not in
            // the test.
            received.add(JsonParser.parseString(text).getAsJsonObject());
        }
    }
}
