/*
 * Each request reaches dispatch, which serves the websocket upgrade, getplayinfo and the /img/,
 * /files/ and /media/ paths first, then routes any other path by its last two segments into
 * handle() under the server's lock, which the websocket frames and test-only methods also take. A
 * handler's result is wrapped as code 1 with that data, a thrown Fail gives its own code and
 * message, and null gives a 404; json() then turns relative /img/, /media/ and /files/ strings
 * into URLs of this server. Logins issue the tokens me() looks up later, and reset() rebuilds the
 * content and account maps from the content file, replaying seeded paid levels through newOrder
 * and markOrderPaid.
 */
package stubs.backend;

/*
 * Stand-in for the app's backend servers, which can't be had here: the shop API of
 * http_service/ShopCommanderService and http_service/ImService (form posts answered with BaseReply
 * JSON {code, msg, data}), the IM websocket that tool/ImHelper and im/ talk to, and the video
 * cloud's getplayinfo path that VideoPlaying2Activity asks. One okhttp3 MockWebServer on loopback
 * answers all of them from its own state and from the content file stubs/backend-data.json.
 * Tests and the start run it: new BackendServer().start(port) (or shared()), then applySettings()
 * points the app at it through the system properties below. Only tests call the test-only
 * methods (lastSmsCode, markOrderPaid, reset); the app never reads them.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public class BackendServer {
    /** Settings the app reads: the shop API base URL, the IM websocket URL, the getplayinfo base. */
    public static final String BASE_URL = "shop_commander.base_url";
    public static final String WS_URL = "shop_commander.ws_url";
    public static final String PLAYINFO_URL = "shop_commander.playinfo_url";
    /** Where the content file is read from (default stubs/backend-data.json under the working directory). */
    public static final String DATA_FILE = "shop_commander.backend_data";

    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static BackendServer shared;

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private long startedAt;
    private JsonObject data;
    private int pageSize, nextId;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Set<String> retiredTokens = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>(), smsKeys = new HashMap<>();
    private final Map<Integer, JsonObject> resources = new LinkedHashMap<>(), levels = new LinkedHashMap<>(),
            lives = new LinkedHashMap<>(), posts = new LinkedHashMap<>(), messages = new LinkedHashMap<>();
    private final Map<Integer, Integer> clicks = new HashMap<>(), shares = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<JsonObject> imMessages = new ArrayList<>();
    private final Map<String, JsonObject> psigns = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<WebSocket, Account> sockets = new LinkedHashMap<>();
    private final Map<String, Set<WebSocket>> rooms = new HashMap<>();

    private static class Account {
        int id, sex, agent, frozen;
        Integer inviter;
        String phone, password, nickname = "", avatar = "", wechat, qq, alipayId, alipayNick, alipayAvatar, invitePassword, token;
        final Map<Integer, Long> levels = new HashMap<>();
        final Set<Integer> likes = new HashSet<>(), stars = new LinkedHashSet<>(), read = new HashSet<>(), subscribed = new HashSet<>();
        final Map<Integer, JsonObject> history = new LinkedHashMap<>();
        final List<JsonObject> income = new ArrayList<>(), settlements = new ArrayList<>();
    }

    private static class Order {
        String id;
        int seq, payer, member;
        JsonObject level;
        double amount;
        String payment;
        boolean paid;
    }

    private static class Comment {
        int id, resource, member, up;
        String connect, reply;
        List<String> tags = new ArrayList<>();
        long time;
        final Set<Integer> likers = new HashSet<>();
    }

    /** A reply with a code other than 1. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public BackendServer() {
        reset();
    }

    /** One server per class loader, started on a free port with the settings applied. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = new BackendServer();
            shared.start(0);
            shared.applySettings();
        }
        return shared;
    }

    public void start(int port) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return BackendServer.this.dispatch(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public String host() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public String baseUrl() {
        return host() + "/api/app/v1_1_n/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/ws";
    }

    public String playInfoUrl() {
        return host() + "/getplayinfo/v4";
    }

    public void applySettings() {
        System.setProperty(BASE_URL, baseUrl());
        System.setProperty(WS_URL, wsUrl());
        System.setProperty(PLAYINFO_URL, playInfoUrl());
    }

    // ---- test-only ----

    /** The last SMS code issued to phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Marks an order paid, as the payment provider's notice would; false if unknown or already paid. */
    public synchronized boolean markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid) return false;
        o.paid = true;
        Account m = accounts.get(o.member);
        int levelId = o.level.get("id").getAsInt();
        long from = Math.max(now(), m.levels.getOrDefault(levelId, 0L));
        m.levels.put(levelId, from + o.level.get("days").getAsLong() * 86400);
        Account inviter = m.inviter == null ? null : accounts.get(m.inviter);
        if (inviter != null) {
            JsonObject wallet = data.getAsJsonObject("wallet");
            double invite = o.amount * wallet.get("commission_rate").getAsDouble();
            double tax = invite * wallet.get("tax_rate").getAsDouble();
            inviter.settlements.add(o("order_id", o.seq, "sellet_time", time(now()), "tax_charge", money(tax),
                    "actual_price", money(invite - tax), "is_settle", 1, "member_phone", mask(m.phone), "member_avatar", m.avatar,
                    "resource_name", str(o.level, "name"), "invite_price", money(invite), "member_id", m.id, "payment_time", now()));
            addIncome(inviter, "write_off", invite - tax, "邀请" + m.nickname + "开通" + str(o.level, "name"), 1);
        }
        return true;
    }

    /** Publishes an app version with this version code, which update/getAndroid names until reset(). */
    public synchronized void setLatestVersionCode(int versionCode) {
        data.getAsJsonObject("update").addProperty("latestVersionCode", versionCode);
    }

    /** The contact member/getContactChat names until reset() (type "qq" with a chat page URL, or "im"). */
    public synchronized void setContact(String type, String id) {
        data.add("contact", o("contact_button_type", type, "contact_button_id", id));
    }

    /** Drops all state and reloads the content file. */
    public synchronized void reset() {
        accounts.clear(); tokens.clear(); retiredTokens.clear(); smsCodes.clear(); smsKeys.clear(); resources.clear();
        levels.clear(); lives.clear(); posts.clear(); messages.clear(); clicks.clear(); shares.clear(); orders.clear();
        comments.clear(); imMessages.clear(); psigns.clear(); files.clear();
        try {
            String file = System.getProperty(DATA_FILE, "stubs/backend-data.json");
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend content file not readable", e);
        }
        pageSize = data.get("page_size").getAsInt();
        startedAt = now();
        nextId = 100000;
        for (JsonObject c : list("courses")) {
            for (JsonObject ch : list(c, "chapters")) {
                for (JsonObject s : list(ch, "sections")) {
                    s.addProperty("type", 4);
                    s.addProperty("course_id", c.get("id").getAsInt());
                    s.addProperty("teache_id", c.get("teacher_id").getAsInt());
                    resources.put(s.get("id").getAsInt(), s);
                }
            }
        }
        for (JsonObject v : list("videos")) put(resources, v, "type", 6);
        for (JsonObject a : list("articles")) put(resources, a, "type", 1);
        for (JsonObject l : list("lives")) {
            long start = startedAt + l.get("start_minutes").getAsLong() * 60;
            l.addProperty("start", start);
            l.addProperty("end", start + l.get("duration_minutes").getAsLong() * 60);
            lives.put(l.get("id").getAsInt(), l);
        }
        for (JsonObject l : list("levels")) levels.put(l.get("id").getAsInt(), l);
        for (JsonObject p : list(data.getAsJsonObject("circle"), "posts")) posts.put(p.get("id").getAsInt(), p);
        for (JsonObject m : list("messages")) messages.put(m.get("id").getAsInt(), m);
        List<JsonObject> seeds = new ArrayList<>(list("staff"));
        seeds.addAll(list("accounts"));
        for (JsonObject s : seeds) {
            Account a = new Account();
            a.id = s.get("id").getAsInt();
            a.phone = s.has("phone") ? str(s, "phone") : null;
            a.password = s.has("password") ? str(s, "password") : null;
            a.nickname = str(s, "nickname");
            a.avatar = str(s, "avatar");
            a.sex = num(s, "sex");
            a.agent = num(s, "agent");
            a.frozen = num(s, "frozen");
            a.inviter = s.has("inviter") ? s.get("inviter").getAsInt() : null;
            a.invitePassword = s.has("invite_password") ? str(s, "invite_password") : null;
            accounts.put(a.id, a);
            for (JsonElement l : s.has("paid_levels") ? s.getAsJsonArray("paid_levels") : new JsonArray()) {
                markOrderPaid(newOrder(a, a, levels.get(l.getAsInt()), "alipay").id);
            }
        }
        for (JsonObject c : list("comments")) {
            Comment m = new Comment();
            m.id = ++nextId;
            m.resource = c.get("resource_id").getAsInt();
            m.member = c.get("member_id").getAsInt();
            m.connect = str(c, "connect");
            m.reply = c.has("reply") ? str(c, "reply") : null;
            m.time = c.get("time").getAsLong();
            m.up = num(c, "up_num");
            for (JsonElement t : c.getAsJsonArray("tags")) m.tags.add(tagName(t.getAsInt()));
            comments.add(m);
        }
    }

    // ---- HTTP ----

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.startsWith("/ws")) {
            return new MockResponse().withWebSocketUpgrade(new ImSocket());
        }
        if (path.startsWith("/getplayinfo/")) {
            return playInfo(request);
        }
        if (path.startsWith("/img/") || path.startsWith("/files/") || path.startsWith("/media/")) {
            return file(path);
        }
        String[] seg = path.split("/");
        if (seg.length < 2) return new MockResponse().setResponseCode(404);
        String route = seg[seg.length - 2] + "/" + seg[seg.length - 1];
        JsonObject reply;
        synchronized (this) {
            try {
                JsonElement result = handle(route, new Req(request));
                if (result == null) return new MockResponse().setResponseCode(404);
                reply = o("code", 1, "msg", "操作成功", "data", result);
            } catch (Fail f) {
                reply = o("code", f.code, "msg", f.getMessage());
            }
        }
        return json(reply);
    }

    private JsonElement handle(String route, Req r) {
        Account a;
        switch (route) {
            // ---- passport ----
            case "passport/sendMessage": {
                String phone = r.p("phone");
                if (!phone.matches("1\\d{10}")) throw new Fail(0, "手机号格式不正确");
                if (r.p("type").equals("resetPassword") && byPhone(phone) == null) throw new Fail(-32, "手机号不存在");
                smsCodes.put(phone, String.format("%04d", random.nextInt(10000)));
                return o("authSdkInfo", "");
            }
            case "passport/checkSmsCode": {
                checkCode(r.p("phone"), r.p("code"));
                String key = UUID.randomUUID().toString();
                smsKeys.put(key, r.p("phone"));
                return o("sms_code_key", key);
            }
            case "passport/login": {
                checkCode(r.p("phone"), r.p("code"));
                a = byPhone(r.p("phone"));
                if (a == null) {
                    a = newAccount("用户" + r.p("phone").substring(7), "");
                    a.phone = r.p("phone");
                    Account inviter = byInvitePassword(r.p("InviteId"));
                    if (inviter != null) a.inviter = inviter.id;
                }
                return login(a);
            }
            case "passport/passwordLogin": {
                a = byPhone(r.p("phone"));
                if (a == null) throw new Fail(-32, "手机号不存在");
                if (a.password == null) throw new Fail(-35, "当前帐号未设置密码");
                if (!a.password.equalsIgnoreCase(r.p("password"))) throw new Fail(-34, "登录密码错误");
                return login(a);
            }
            case "passport/wechatLogin":
            case "passport/qqLogin": {
                boolean wechat = route.equals("passport/wechatLogin");
                String id = r.p(wechat ? "unionid" : "openid");
                if (id.isEmpty()) throw new Fail(0, "授权信息为空");
                a = null;
                for (Account x : accounts.values()) if (id.equals(wechat ? x.wechat : x.qq)) a = x;
                if (a == null) {
                    a = newAccount(r.p("nickname"), r.p("headimgurl"));
                    if (wechat) a.wechat = id; else a.qq = id;
                }
                return login(a);
            }
            case "passport/resetPassword": {
                String phone = smsKeys.remove(r.p("sms_code_key"));
                if (phone == null || !phone.equals(r.p("phone"))) throw new Fail(0, "验证码已失效，请重新获取");
                a = byPhone(phone);
                if (a == null) throw new Fail(-32, "手机号不存在");
                a.password = newPassword(r);
                return login(a);
            }
            case "passport/verifyLogin":
            case "member/verifyBindPhone":
                throw new Fail(0, "本机号码认证不可用，请使用短信验证码");
            case "passport/getDypnsAuthSdkInfo":
                return o("authSdkInfo", "");
            case "update/getAndroid":
                return data.get("update");

            // ---- home, search, content ----
            case "index/getIndex": {
                a = me(r, false);
                JsonObject home = data.getAsJsonObject("home");
                JsonArray free = new JsonArray(), top = new JsonArray(), hot = new JsonArray(), live = new JsonArray();
                for (JsonObject s : freeSections()) {
                    free.add(o("id", id(s), "time", num(s, "long_time"), "click_num", clicks(s), "name", str(s, "name"), "thumb", str(s, "thumb")));
                }
                List<JsonObject> courses = new ArrayList<>(list("courses"));
                courses.removeIf(c -> num(c, "free") == 1);
                courses.sort(Comparator.comparingInt(c -> -courseClicks(c)));
                for (JsonObject c : courses) {
                    JsonObject first = sections(c).get(0);
                    top.add(o("course_id", id(c), "click_num", courseClicks(c), "course_is_discount", discounted(c) ? 1 : 0,
                            "auth", courseAuth(a, id(c)) ? 1 : 0, "course_discount_end_date", 0, "course_pay_price", str(c, "pay_price"),
                            "course_discount_price", str(c, "discount_price"), "course_banner", str(c, "banner"),
                            "course_apple_pay_price", str(c, "pay_price"), "course_video", o("video_id", id(first), "video_name", str(first, "name"))));
                }
                List<JsonObject> articles = new ArrayList<>(list("articles"));
                articles.sort(Comparator.comparingInt((JsonObject x) -> -num(x, "is_top")).thenComparingLong(x -> -x.get("time").getAsLong()));
                for (JsonObject x : articles.subList(0, Math.min(3, articles.size()))) hot.add(info(x));
                for (JsonObject l : lives.values()) if (liveStatus(l) != 2) live.add(liveItem(l));
                return o("slider", home.get("slider"), "subMenuList", home.get("subMenuList"), "popup", home.get("popup"),
                        "freeCourseVideo", free, "course_top", top, "graphic_video", discovers("qa", a), "small_video", discovers("say", a),
                        "graphic", hot, "live_list", live);
            }
            case "index/getMessageCount":
                a = me(r, false);
                return o("MessageCount", a == null ? 0 : unread(a));
            case "index/getPopupData":
                me(r, true);
                return data.get("popup_message");
            case "index/getInfos": {
                me(r, false);
                List<JsonObject> articles = new ArrayList<>(list("articles"));
                articles.sort(Comparator.comparingLong(x -> -x.get("time").getAsLong()));
                JsonArray out = new JsonArray();
                for (JsonObject x : page(articles, r.i("page"), pageSize)) out.add(info(x));
                return o("list", out);
            }
            case "search/getHotKeyWord":
                return o("list", data.get("hot_keywords"));
            case "search/getIndex": {
                me(r, false);
                String word = r.p("searchWord").trim();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject x : resources.values()) if (!word.isEmpty() && str(x, "name").contains(word)) found.add(x);
                JsonArray out = new JsonArray();
                for (JsonObject x : page(found, r.i("page"), pageSize)) {
                    out.add(o("id", id(x), "type", num(x, "type"), "name", str(x, "name"), "thumb", str(x, "thumb")));
                }
                return o("list", out);
            }
            case "course/getindex": {
                me(r, false);
                JsonArray out = new JsonArray();
                for (JsonObject c : list("courses")) out.add(o("id", id(c), "name", str(c, "name"), "thumb", str(c, "thumb")));
                return o("list", out);
            }
            case "course/getCourseList": {
                a = me(r, false);
                return o("list", chapters(a, course(r.i("course_id")), 0));
            }
            case "course/getCourseFind": {
                a = me(r, false);
                JsonObject s = section(r.i("id")), c = course(num(s, "course_id"));
                clicks.merge(id(s), 1, Integer::sum);
                boolean auth = courseAuth(a, id(c)), play = playable(a, s);
                JsonArray related = new JsonArray();
                for (JsonObject l : lives.values()) {
                    if (liveStatus(l) != 2 && l.getAsJsonArray("recommend_course_ids").contains(new JsonPrimitive(id(c)))) related.add(liveItem(l));
                }
                JsonObject out = videoCommon(a, s);
                merge(out, o("size_type", num(s, "size_type"), "player_url", play ? str(s, "player_url") : "", "player_url2", play ? str(s, "player_url") : "",
                        "live_start_time", 0, "live_end_status", 0, "long_time", num(s, "long_time"), "is_end", finished(a, id(s)) ? 1 : 0,
                        "course_auth_status", auth ? 1 : 0, "is_play", play ? 1 : 0, "course_id", id(c), "contact_button_type", "im",
                        "contact_button_id", "" + data.get("customer_service_id").getAsInt(), "contact_button_name", teacher(num(c, "teacher_id")).nickname,
                        "hlskey", "", "course_name", str(c, "name"), "play_type", 0, "course_info", c.get("course_info"),
                        "course_list", chapters(a, c, id(s)), "live_list", related));
                return out;
            }
            case "course/getCourseDataByVideoId": {
                a = me(r, false);
                JsonObject s = section(r.i("id")), c = course(num(s, "course_id"));
                JsonArray params = new JsonArray();
                if (playable(a, s)) {
                    // The pSign here is an MD5 hex of the key, file id, member id and a random
                    // number, kept in psigns so getplayinfo can look it up. Tencent Cloud VOD's
                    // psign is instead a JWT signed with HMAC-SHA256 under the playback key.
                    String psign = md5(data.getAsJsonObject("vod").get("key").getAsString() + str(s, "file_id") + (a == null ? 0 : a.id) + random.nextLong());
                    psigns.put(psign, s);
                    params.add(o("type", "tencentCloud", "url", "", "appId", data.getAsJsonObject("vod").get("app_id").getAsString(),
                            "fileId", str(s, "file_id"), "pSign", psign));
                    params.add(o("type", "qiniuCloud", "url", str(s, "player_url"), "appId", "", "fileId", "", "pSign", ""));
                }
                JsonObject out = videoCommon(a, s);
                merge(out, o("course_id", id(c), "singlesell", 0, "pay_price", str(c, "pay_price"), "video_file_id", id(s),
                        "description", str(c, "description"), "course_auth_status", courseAuth(a, id(c)) ? 1 : 0,
                        "is_play", playable(a, s) ? 1 : 0, "is_end", finished(a, id(s)) ? 1 : 0, "size_type", num(s, "size_type"), "play_param", params));
                return out;
            }
            case "course/saveHistory": {
                a = me(r, true);
                JsonObject x = resource(r.i("id"));
                a.history.remove(id(x));
                a.history.put(id(x), o("time", now(), "study_second", r.i("study_second"), "video_length_time", r.i("video_length_time")));
                return o();
            }
            case "Freecoursevideo/getIndex": {
                a = me(r, false);
                JsonArray out = new JsonArray();
                for (JsonObject s : page(freeSections(), r.i("page"), pageSize)) {
                    out.add(o("id", id(s), "name", str(s, "name"), "click_num", clicks(s), "up_num", likes(id(s)), "thumb", str(s, "thumb"),
                            "long_time", num(s, "long_time"), "isFavorite", starred(a, id(s)), "isLike", liked(a, id(s))));
                }
                return o("list", out);
            }
            case "Graphic/getVideo": {
                a = me(r, false);
                JsonObject v = resource(r.i("id"));
                if (num(v, "type") != 6) throw new Fail(0, "内容不存在");
                clicks.merge(id(v), 1, Integer::sum);
                JsonArray recommend = new JsonArray();
                // the sections of the video's own course, which the app opens in its course player
                for (JsonObject x : sections(course(num(v, "course_id")))) {
                    recommend.add(o("id", id(x), "name", str(x, "name"), "thumb", str(x, "thumb"), "time", v.get("time").getAsLong()));
                }
                int count = 0;
                for (Comment m : comments) if (m.resource == id(v)) count++;
                JsonObject out = videoCommon(a, v);
                merge(out, o("long_time", num(v, "long_time"), "course_id", num(v, "course_id"), "live_end_status", 0, "comment_num", count,
                        "course_name", str(course(num(v, "course_id")), "name"), "play_type", 0, "live_start_time", 0, "recommend", recommend,
                        "player_url", str(v, "player_url"), "player_url2", str(v, "player_url"), "hlskey", "",
                        "course_auth_status", courseAuth(a, num(v, "course_id")) ? 1 : 0));
                return out;
            }
            case "finds/getIndex":
                return o("list", page(discovers("find", me(r, false)), r.i("page"), pageSize));
            case "study/getindex": {
                me(r, false);
                List<JsonObject> courses = new ArrayList<>(list("courses"));
                courses.removeIf(c -> num(c, "free") == 1);
                JsonArray out = new JsonArray();
                for (JsonObject c : page(courses, r.i("page"), pageSize)) {
                    JsonObject first = sections(c).get(0);
                    out.add(o("id", id(c), "thumb", str(c, "thumb"), "video_data", o("id", id(first), "name", str(first, "name"))));
                }
                return o("list", out);
            }

            // ---- likes, stars, comments, history ----
            case "member/saveLike": {
                a = me(r, true);
                int id = id(resource(r.i("id")));
                if (!a.likes.remove(id)) a.likes.add(id);
                return o("resource_likes_count", likes(id));
            }
            case "member/saveFavorites": {
                a = me(r, true);
                int id = id(resource(r.i("id")));
                if (!a.stars.remove(id)) a.stars.add(id);
                return o("resource_favorites_count", stars(id));
            }
            case "member/getFavorites": {
                a = me(r, true);
                List<Integer> ids = new ArrayList<>(a.stars);
                Collections.reverse(ids);
                JsonArray out = new JsonArray();
                for (int id : page(ids, r.i("page"), pageSize)) {
                    JsonObject x = resources.get(id);
                    JsonObject c = x.has("course_id") ? course(num(x, "course_id")) : null;
                    out.add(o("course_id", c == null ? 0 : id(c), "course_name", c == null ? "" : str(c, "name"), "teache_id", num(x, "teache_id"),
                            "click_num", clicks(x), "name", str(x, "name"), "id", id, "type_id", num(x, "type"), "thumb", str(x, "thumb"),
                            "time", x.has("time") ? x.get("time").getAsLong() : 0, "teache_name", teacher(num(x, "teache_id")).nickname,
                            "isLike", liked(a, id), "isFavorite", 1));
                }
                return o("list", out);
            }
            case "member/getHistory": {
                a = me(r, true);
                List<Integer> ids = new ArrayList<>(a.history.keySet());
                Collections.reverse(ids);
                JsonArray out = new JsonArray();
                for (int id : page(ids, r.i("page"), pageSize)) {
                    JsonObject x = resources.get(id);
                    out.add(o("resource_id", id, "resource_type", num(x, "type"), "click_num", clicks(x),
                            "time", time(a.history.get(id).get("time").getAsLong()), "resource_name", str(x, "name"),
                            "resource_thumb", str(x, "thumb"), "category_name", x.has("course_id") ? str(course(num(x, "course_id")), "name")
                                    : x.has("category_name") ? str(x, "category_name") : "短视频"));
                }
                return o("total", ids.size(), "per_page", pageSize, "current_page", Math.max(1, r.i("page")),
                        "last_page", (ids.size() + pageSize - 1) / pageSize, "data", out);
            }
            case "comment/getTagsList":
                return o("list", data.get("comment_tags"));
            case "comment/getIndex": {
                me(r, false);
                List<Comment> found = new ArrayList<>();
                for (Comment m : comments) if (m.resource == r.i("id")) found.add(m);
                found.sort(Comparator.comparingLong(m -> -m.time));
                JsonArray out = new JsonArray();
                for (Comment m : page(found, r.i("page"), pageSize)) {
                    JsonObject c = comment(m);
                    merge(c, o("score", 0, "up_num", m.up + m.likers.size(), "stick_mark", 0));
                    out.add(c);
                }
                return o("list", out);
            }
            case "member/saveComment": {
                a = me(r, true);
                Comment m = new Comment();
                m.resource = id(resource(r.i("id")));
                m.connect = r.p("connect").trim();
                if (m.connect.isEmpty()) throw new Fail(0, "评论内容不能为空");
                for (String t : r.all("tags_ids[]")) m.tags.add(tagName(Integer.parseInt(t)));
                m.id = ++nextId;
                m.member = a.id;
                m.time = now();
                comments.add(m);
                return comment(m);
            }
            case "comment/saveLike": {
                a = me(r, true);
                for (Comment m : comments) {
                    if (m.id == r.i("id")) {
                        if (!m.likers.remove(a.id)) m.likers.add(a.id);
                        return o();
                    }
                }
                throw new Fail(0, "评论不存在");
            }

            // ---- member ----
            case "member/getIndex": {
                a = me(r, true);
                double total = 0, month = 0;
                String thisMonth = time(now()).substring(0, 7);
                for (JsonObject s : a.settlements) {
                    double v = Double.parseDouble(str(s, "actual_price"));
                    total += v;
                    if (str(s, "sellet_time").startsWith(thisMonth)) month += v;
                }
                int subs = 0;
                for (Account x : accounts.values()) if (x.inviter != null && x.inviter == a.id) subs++;
                Account inviter = a.inviter == null ? null : accounts.get(a.inviter);
                Account cs = accounts.get(data.get("customer_service_id").getAsInt());
                return o("contact_button_type", "im", "contact_button_id", "" + cs.id, "contact_button_name", cs.nickname,
                        "invite_password", a.invitePassword == null ? "" : a.invitePassword, "member_nickname", a.nickname,
                        "member_avatar", a.avatar, "MessageCount", unread(a), "is_phone", a.phone == null ? 0 : 1,
                        "member_group_status", groupStatus(a), "member_group_endtime", groupEnd(a),
                        "invitePhone", inviter == null ? "" : mask(inviter.phone), "phone", a.phone == null ? "" : a.phone,
                        "agentJumpUrl", data.get("agent_jump_url"), "isPassword", a.password == null ? 0 : 1,
                        "member_group_name", groupName(a), "sex", a.sex, "slider", data.get("mine_slider"), "is_agent", a.agent,
                        "isQq", a.qq == null ? 0 : 1, "isWechat", a.wechat == null ? 0 : 1, "isBindInviteParent", inviter == null ? 0 : 1,
                        "total_sub_user", "" + subs, "total_price", money(total), "month_price", money(month));
            }
            case "member/getIndexSubNavList": {
                me(r, false);
                JsonArray menu = data.getAsJsonArray("mine_menu"), out = new JsonArray();
                for (int i = 0; i < menu.size() && (r.i("pageSize") <= 0 || i < r.i("pageSize")); i++) out.add(menu.get(i));
                return o("data", out);
            }
            case "member/getContactChat":
                me(r, true);
                if (data.has("contact")) return data.getAsJsonObject("contact");
                return o("contact_button_type", "im", "contact_button_id", "" + data.get("customer_service_id").getAsInt());
            case "member/setInfo": {
                a = me(r, true);
                if (!r.p("nickname").trim().isEmpty()) a.nickname = r.p("nickname").trim();
                if (!r.p("sex").isEmpty()) a.sex = r.i("sex");
                if (r.file != null) a.avatar = store(r);
                return o();
            }
            case "member/updateAvatarUrl": {
                a = me(r, true);
                if (r.p("avatarUrl").isEmpty()) throw new Fail(0, "头像地址为空");
                a.avatar = r.p("avatarUrl");
                return o("data", new JsonArray());
            }
            case "member/setPassword": {
                a = me(r, true);
                if (r.has("old_password")) {
                    if (a.password == null) throw new Fail(-35, "当前帐号未设置密码");
                    if (!a.password.equalsIgnoreCase(r.p("old_password"))) throw new Fail(-45, "旧密码错误");
                } else if (a.password != null) {
                    throw new Fail(0, "已设置过密码，请使用修改密码");
                }
                a.password = newPassword(r);
                return o("token", a.token);
            }
            case "member/bindPhone": {
                a = me(r, true);
                String phone = r.p("phone");
                checkCode(phone, r.p("code"));
                Account owner = byPhone(phone);
                if (owner != null && owner != a) {
                    if (a.phone != null || (a.wechat != null && owner.wechat != null) || (a.qq != null && owner.qq != null)) {
                        throw new Fail(0, "该手机号已绑定其他账号");
                    }
                    if (a.wechat != null) owner.wechat = a.wechat;
                    if (a.qq != null) owner.qq = a.qq;
                    accounts.remove(a.id);
                    a = owner;
                }
                a.phone = phone;
                return login(a);
            }
            case "member/bindWechat":
            case "member/bindQQ": {
                a = me(r, true);
                boolean wechat = route.equals("member/bindWechat");
                String id = r.p(wechat ? "unionid" : "openid");
                if (id.isEmpty()) throw new Fail(0, "授权信息为空");
                for (Account x : accounts.values()) {
                    if (x != a && id.equals(wechat ? x.wechat : x.qq)) throw new Fail(0, wechat ? "该微信已绑定其他账号" : "该QQ已绑定其他账号");
                }
                if (wechat) a.wechat = id; else a.qq = id;
                if (a.avatar.isEmpty()) a.avatar = r.p("headimgurl");
                return o("token", a.token, "alias", alias(a), "is_phone", a.phone == null ? 0 : 1, "tags", tags(a));
            }

            // ---- wallet ----
            case "member/getAlipayUserInfo": {
                me(r, true);
                if (r.p("code").isEmpty()) throw new Fail(0, "支付宝授权失败");
                // The user id is built from the auth code's MD5 as 2088 followed by the first 12
                // decimal digits of that hash, so the same code always yields the same id. Alipay
                // instead exchanges the code for a token and returns the account's own id.
                String uid = "2088" + new BigInteger(md5(r.p("code")), 16).toString().substring(0, 12);
                return o("user_id", uid, "nick_name", "支付宝用户" + uid.substring(12), "avatar", "/img/alipay_" + uid + ".png",
                        "province", "", "city", "", "gender", "", "code", "10000", "msg", "Success", "user_status", "T",
                        "is_certified", "T", "is_student_certified", "F", "user_type", "2");
            }
            case "member/bindAlipay": {
                a = me(r, true);
                if (r.p("alipay_userid").isEmpty()) throw new Fail(0, "支付宝账号为空");
                a.alipayId = r.p("alipay_userid");
                a.alipayNick = r.p("alipay_usernickname");
                a.alipayAvatar = r.p("alipay_useravatar");
                return o();
            }
            case "member/unBindAlipay": {
                a = me(r, true);
                if (a.alipayId == null) throw new Fail(0, "未绑定支付宝");
                checkCode(a.phone, r.p("smsCode"));
                a.alipayId = a.alipayNick = a.alipayAvatar = null;
                return o();
            }
            case "member/getBalance": {
                a = me(r, true);
                JsonObject w = data.getAsJsonObject("wallet");
                double frozen = 0;
                for (JsonObject x : a.income) if (num(x, "apply_cash_status") == 0) frozen -= Double.parseDouble(str(x, "amount"));
                return o("cash_min_money", money(w.get("cash_min_money").getAsDouble()), "cash_max_money", money(w.get("cash_max_money").getAsDouble()),
                        "member_freeze_integral_desc", str(w, "freeze_desc"), "alipay_usernickname", a.alipayNick == null ? "" : a.alipayNick,
                        "alipay_useravatar", a.alipayAvatar == null ? "" : a.alipayAvatar, "is_alipay", a.alipayId == null ? 0 : 1,
                        "member_balance_tips", str(w, "tips"), "member_freeze_integral", money(frozen), "member_integral", money(balance(a)));
            }
            case "member/applyCash": {
                a = me(r, true);
                JsonObject w = data.getAsJsonObject("wallet");
                double amount = Double.parseDouble(r.p("money").isEmpty() ? "0" : r.p("money"));
                if (a.alipayId == null) throw new Fail(0, "请先绑定支付宝");
                if (amount < w.get("cash_min_money").getAsDouble() || amount > w.get("cash_max_money").getAsDouble()) {
                    throw new Fail(0, "提现金额需在" + money(w.get("cash_min_money").getAsDouble()) + "到" + money(w.get("cash_max_money").getAsDouble()) + "元之间");
                }
                if (amount > balance(a) + 1e-9) throw new Fail(0, "余额不足");
                checkCode(a.phone, r.p("smsCode"));
                addIncome(a, "apply_cash", -amount, "提现到支付宝", 0);
                return o();
            }
            case "member/budgetList": {
                a = me(r, true);
                List<JsonObject> items = new ArrayList<>(a.income);
                Collections.reverse(items);
                return o("list", page(items, r.i("page"), pageSize), "count", items.size(), "current_page", Math.max(1, r.i("page")));
            }
            case "member/settlementList": {
                a = me(r, true);
                List<JsonObject> items = new ArrayList<>(a.settlements);
                Collections.reverse(items);
                return o("data", page(items, r.i("page"), pageSize), "count", items.size(), "current_page", Math.max(1, r.i("page")));
            }

            // ---- invitations ----
            case "invite/getIndex": {
                a = me(r, true);
                JsonArray out = new JsonArray();
                for (JsonObject p : list("invite_posters")) {
                    JsonObject x = p.deepCopy();
                    merge(x, o("qrcode_url", str(data, "invite_link") + a.id,
                            "invite_password", a.invitePassword == null ? "" : a.invitePassword,
                            "copywriting", str(p, "copywriting") + (a.invitePassword == null ? "" : "，邀请口令：" + a.invitePassword)));
                    out.add(x);
                }
                return o("list", out);
            }
            case "member/setInvitePassword": {
                a = me(r, true);
                String pw = r.p("invite_password").trim();
                if (pw.isEmpty()) throw new Fail(0, "邀请口令不能为空");
                Account owner = byInvitePassword(pw);
                if (owner != null && owner != a) throw new Fail(0, "该邀请口令已被使用");
                a.invitePassword = pw;
                return o("invite_password", pw);
            }
            case "member/getParentMemberData": {
                a = me(r, true);
                Account owner = byInvitePassword(r.p("invite_password").trim());
                if (owner == null) throw new Fail(0, "邀请口令不存在");
                if (owner == a) throw new Fail(0, "不能填写自己的邀请口令");
                return o("member_id", owner.id, "member_phone", mask(owner.phone), "member_avatar", owner.avatar);
            }
            case "member/setParentMember": {
                a = me(r, true);
                if (a.inviter != null) throw new Fail(0, "已绑定邀请人");
                Account inviter = accounts.get(r.i("pid_member_id"));
                if (inviter == null) throw new Fail(0, "邀请人不存在");
                for (Account x = inviter; x != null; x = x.inviter == null ? null : accounts.get(x.inviter)) {
                    if (x == a) throw new Fail(0, "不能绑定自己邀请的人");
                }
                a.inviter = inviter.id;
                return o();
            }

            // ---- messages ----
            case "member/getMesage": {
                a = me(r, true);
                List<JsonObject> items = new ArrayList<>(messages.values());
                items.sort(Comparator.comparingLong(m -> -m.get("time").getAsLong()));
                JsonArray out = new JsonArray();
                for (JsonObject m : page(items, r.i("page"), pageSize)) {
                    out.add(o("url_param", m.get("url_param"), "id", id(m), "time", m.get("time").getAsLong(), "is_open", a.read.contains(id(m)) ? 1 : 0,
                            "title", str(m, "title"), "url_type", num(m, "url_type"), "jump_status", num(m, "jump_status")));
                }
                return o("list", out);
            }
            case "member/setMessageOpenStateAll": {
                a = me(r, true);
                int n = unread(a);
                a.read.addAll(messages.keySet());
                return o("num", n);
            }
            case "member/setMessageOpenState": {
                a = me(r, true);
                if (!messages.containsKey(r.i("id"))) throw new Fail(0, "消息不存在");
                a.read.add(r.i("id"));
                return o("message_id", r.i("id"));
            }

            // ---- membership and payment ----
            case "member/getGroup": {
                // listVip holds every level in content order (the all-site one first there), as
                // MembershipUpgradeActivity's tab 0 buys quanzhanVip and tab i buys listVip[i]
                a = me(r, true);
                JsonObject quanzhan = null;
                JsonArray fenlei = new JsonArray();
                for (JsonObject l : levels.values()) {
                    boolean upgrade = str(l, "kind").equals("quanzhan") && groupStatus(a) == 1;
                    JsonObject x = o("id", id(l), "name", str(l, "name"), "pay_price", str(l, "pay_price"), "discount_price", str(l, "discount_price"),
                            "is_discount", discounted(l) ? 1 : 0, "discount_end_date", discountEnd(l), "expire", str(l, "expire"),
                            "asoftime", a.levels.getOrDefault(id(l), 0L), "is_auth", holds(a, id(l)) ? 1 : 0, "description", str(l, "description"),
                            "remark", l.get("remark"), "user_equity", l.get("user_equity"));
                    if (str(l, "kind").equals("quanzhan")) {
                        merge(x, o("upgrade", upgrade ? 1 : 0, "upgrade_pay_price", str(l, "upgrade_pay_price"),
                                "upgrade_discount_end_time", discountEnd(l), "excl_equity", l.get("excl_equity")));
                        quanzhan = x;
                    }
                    fenlei.add(x);
                }
                JsonObject bg = data.getAsJsonObject("vip_backgrounds");
                return o("quanzhanVip", quanzhan, "listVip", fenlei, "quanzhanVipBackgroundImagesUrl", bg.get("quanzhan"),
                        "fenleiVipBackgroundImageUrl", bg.get("fenlei"), "contact_button_type", "im",
                        "contact_button_id", "" + data.get("customer_service_id").getAsInt());
            }
            case "member/getPay":
            case "member/getAgentPay": {
                a = me(r, true);
                Account member = a;
                if (route.equals("member/getAgentPay")) {
                    if (a.agent != 1) throw new Fail(0, "仅代理可代开会员");
                    if (!r.p("phone").matches("1\\d{10}")) throw new Fail(0, "手机号格式不正确");
                    member = byPhone(r.p("phone"));
                    if (member == null) {
                        member = newAccount("用户" + r.p("phone").substring(7), "");
                        member.phone = r.p("phone");
                        member.inviter = a.id;
                    }
                }
                JsonObject level = levels.get(r.i("id"));
                if (level == null) throw new Fail(0, "会员等级不存在");
                if (!r.p("payment").equals("alipay") && !r.p("payment").equals("wxpay")) throw new Fail(0, "不支持的支付方式");
                Order o = newOrder(a, member, level, r.p("payment"));
                return o("pay_type", o.payment, "order_id", o.id, "order_amount", o.amount, "pay_param", payParam(o));
            }
            case "member/getOrderState": {
                a = me(r, true);
                Order o = orders.get(r.p("order_id"));
                if (o == null || o.payer != a.id) throw new Fail(0, "订单不存在");
                if (!o.paid) throw new Fail(0, "订单未支付");
                return o("type", str(o.level, "kind").equals("quanzhan") ? 1 : 0, "tags", id(o.level), "name", str(o.level, "name"),
                        "user_equity", o.level.get("user_equity"));
            }

            // ---- lives ----
            case "Live/getList": {
                a = me(r, false);
                List<JsonObject> items = new ArrayList<>(lives.values());
                items.sort(Comparator.comparingInt((JsonObject l) -> liveStatus(l) == 1 ? 0 : liveStatus(l) == 0 ? 1 : 2)
                        .thenComparingLong(l -> l.get("start").getAsLong()));
                int limit = r.i("limit") > 0 ? r.i("limit") : pageSize;
                JsonArray out = new JsonArray();
                for (JsonObject l : page(items, r.i("page"), limit)) {
                    JsonObject x = liveItem(l);
                    merge(x, o("size_type", num(l, "size_type"), "is_vip", num(l, "is_vip")));
                    out.add(x);
                }
                return o("data", out, "page", Math.max(1, r.i("page")), "limit", limit);
            }
            case "Live/getFind": {
                a = me(r, false);
                JsonObject l = live(r.i("live_id"));
                boolean auth = liveAuth(a, l);
                Account t = teacher(num(l, "teacher_id"));
                JsonArray recommend = new JsonArray();
                for (JsonElement c : l.getAsJsonArray("recommend_course_ids")) {
                    JsonObject course = course(c.getAsInt());
                    recommend.add(o("id", id(sections(course).get(0)), "name", str(course, "name"), "thumb", str(course, "thumb")));
                }
                String host = "127.0.0.1:" + server.getPort();
                return o("data", o("id", id(l), "size_type", num(l, "size_type"), "live_end_date", l.get("end").getAsLong(),
                        "live_start_date", l.get("start").getAsLong(), "isSubscribe", a != null && a.subscribed.contains(id(l)) ? 1 : 0,
                        "is_speak", num(l, "is_speak"), "singlesell", 0, "live_start_time", l.get("start").getAsLong(),
                        "live_auth_status", auth ? 1 : 0, "share_name", str(l, "name"), "share_thumb", str(l, "thumb"),
                        "share_description", str(l, "description"), "pay_price", "", "share_url", str(data, "invite_link") + (a == null ? 0 : a.id),
                        "notice", str(l, "notice"), "name", str(l, "name"), "backgroundImage_src", str(l, "thumb"),
                        "live_end_text", "直播已结束", "live_start_text", "直播即将开始", "liveChatRoomId", "live_" + id(l),
                        "userData", o("user_id", t.id, "nickname", t.nickname, "avatar", t.avatar), "recommendCorrelationList", recommend,
                        "prohibited_words", l.get("prohibited_words"), "quick_reply", l.get("quick_reply"),
                        "playUrls", auth ? o("rtmp", "rtmp://" + host + "/live/" + id(l), "hls", "/media/live_" + id(l) + ".m3u8",
                                "udp", "", "flv", "/media/live_" + id(l) + ".flv") : null));
            }
            case "Live/subscribe": {
                a = me(r, true);
                a.subscribed.add(id(live(r.i("live_id"))));
                return o();
            }

            // ---- circle ----
            case "HairCircle/getCategoryList":
                me(r, false);
                return o("list", data.getAsJsonObject("circle").get("categories"));
            case "HairCircle/getListByCid": {
                me(r, false);
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : posts.values()) if (num(p, "cid") == r.i("cid")) items.add(p);
                items.sort(Comparator.comparingLong(p -> -p.get("time").getAsLong()));
                JsonArray out = new JsonArray();
                for (JsonObject p : items) out.add(post(p));
                return o("data", out);
            }
            case "HairCircle/onClickShare": {
                me(r, false);
                JsonObject p = posts.get(r.i("hc_id"));
                if (p == null) throw new Fail(0, "内容不存在");
                shares.merge(id(p), 1, Integer::sum);
                JsonArray out = new JsonArray();
                out.add(post(p));
                return o("data", out);
            }

            // ---- IM over HTTP ----
            case "User/getMessageListByConversationId": {
                a = me(r, true);
                String target = r.p("targetId"), self = "" + a.id;
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject m : imMessages) {
                    String from = "" + num(m, "senderUserId"), to = str(m, "targetId");
                    if (num(m, "targetType") == 0 && ((from.equals(self) && to.equals(target)) || (from.equals(target) && to.equals(self)))) found.add(m);
                }
                Collections.reverse(found);
                int from = Math.max(0, r.i("limit")), size = r.i("PageSize") > 0 ? r.i("PageSize") : 40;
                return o("list", new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))));
            }
            case "User/sendImageMessage": {
                a = me(r, true);
                if (r.file == null) throw new Fail(0, "图片为空");
                String url = store(r);
                deliver(a, r.p("targetId"), r.i("targetType"), 1, o("content", url, "imageUri", url), null);
                return o("content", url, "imageUri", url);
            }
            default:
                return null;
        }
    }

    // ---- accounts, codes, tokens ----

    private Account me(Req r, boolean required) {
        String token = r.has("token") ? r.p("token") : r.p("user_token");
        if (token.isEmpty()) {
            if (required) throw new Fail(-44, "请先登录");
            return null;
        }
        Account a = tokens.get(token);
        if (a == null) {
            if (retiredTokens.contains(token)) throw new Fail(-50, "账号已在其它设备登录");
            throw new Fail(-44, "身份验证已过期，请重新登录");
        }
        if (a.frozen == 1) throw new Fail(-30, "账号已被封禁");
        return a;
    }

    private JsonObject login(Account a) {
        if (a.frozen == 1) throw new Fail(-30, "账号已被封禁");
        boolean first = a.token == null;
        if (!first) {
            tokens.remove(a.token);
            retiredTokens.add(a.token);
        }
        a.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(a.token, a);
        return o("is_popup", first ? 1 : 0, "is_auth", groupStatus(a) > 0 ? 1 : 0, "is_phone", a.phone == null ? 0 : 1,
                "is_bind_invite", a.inviter == null ? 0 : 1, "tags", tags(a), "token", a.token, "alias", alias(a),
                "webscoket_token", o("user_id", a.id, "token", a.token));
    }

    private Account newAccount(String nickname, String avatar) {
        Account a = new Account();
        a.id = 10001;
        while (accounts.containsKey(a.id)) a.id++;
        a.nickname = nickname;
        a.avatar = avatar;
        accounts.put(a.id, a);
        return a;
    }

    private void checkCode(String phone, String code) {
        if (phone == null || code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail(0, "验证码错误");
        smsCodes.remove(phone);
    }

    private String newPassword(Req r) {
        String pw = r.p("new_password");
        if (pw.isEmpty()) throw new Fail(0, "密码不能为空");
        if (!pw.equals(r.p("check_password"))) throw new Fail(0, "两次输入不一致");
        return pw;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) if (phone.equals(a.phone)) return a;
        return null;
    }

    private Account byInvitePassword(String password) {
        for (Account a : accounts.values()) if (!password.isEmpty() && password.equals(a.invitePassword)) return a;
        return null;
    }

    private Account teacher(int id) {
        return accounts.get(id);
    }

    private String alias(Account a) {
        return "member_" + a.id;
    }

    private JsonArray tags(Account a) {
        JsonArray tags = new JsonArray();
        tags.add("group_" + groupStatus(a));
        return tags;
    }

    // ---- membership rules ----

    private boolean holds(Account a, int levelId) {
        return a != null && a.levels.getOrDefault(levelId, 0L) > now();
    }

    /** 0: none, 1: a category level, 2: the all-site level. */
    private int groupStatus(Account a) {
        int status = 0;
        for (JsonObject l : levels.values()) if (holds(a, id(l))) status = Math.max(status, str(l, "kind").equals("quanzhan") ? 2 : 1);
        return status;
    }

    private long groupEnd(Account a) {
        long end = 0;
        for (JsonObject l : levels.values()) if (holds(a, id(l))) end = Math.max(end, a.levels.get(id(l)));
        return end;
    }

    private String groupName(Account a) {
        String name = "普通会员";
        for (JsonObject l : levels.values()) {
            if (holds(a, id(l)) && (name.equals("普通会员") || str(l, "kind").equals("quanzhan"))) name = str(l, "name");
        }
        return name;
    }

    private boolean courseAuth(Account a, int courseId) {
        if (num(course(courseId), "free") == 1) return true;
        for (JsonObject l : levels.values()) {
            if (holds(a, id(l)) && (str(l, "kind").equals("quanzhan") || l.getAsJsonArray("course_ids").contains(new JsonPrimitive(courseId)))) return true;
        }
        return false;
    }

    private boolean playable(Account a, JsonObject section) {
        return num(section, "try_see") == 1 || courseAuth(a, num(section, "course_id"));
    }

    private boolean liveAuth(Account a, JsonObject live) {
        return num(live, "is_vip") == 0 ? a != null : groupStatus(a) > 0;
    }

    private long discountEnd(JsonObject priced) {
        return startedAt + num(priced, "discount_days") * 86400L;
    }

    private boolean discounted(JsonObject priced) {
        return !str(priced, "discount_price").equals(str(priced, "pay_price")) && (!priced.has("discount_days") || discountEnd(priced) > now());
    }

    private Order newOrder(Account payer, Account member, JsonObject level, String payment) {
        Order o = new Order();
        o.seq = 300001 + orders.size();
        o.id = "" + o.seq;
        o.payer = payer.id;
        o.member = member.id;
        o.level = level;
        o.payment = payment;
        boolean upgrade = str(level, "kind").equals("quanzhan") && groupStatus(member) == 1;
        o.amount = Double.parseDouble(str(level, upgrade ? "upgrade_pay_price" : discounted(level) ? "discount_price" : "pay_price"));
        orders.put(o.id, o);
        return o;
    }

    private JsonElement payParam(Order o) {
        JsonObject pay = data.getAsJsonObject("pay");
        String key = str(pay, "key");
        if (o.payment.equals("alipay")) {
            String biz = gson.toJson(o("out_trade_no", o.id, "total_amount", money(o.amount), "subject", str(o.level, "name")));
            String query = "app_id=" + str(pay, "alipay_app_id") + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(time(now())) + "&version=1.0";
            // The sign here is the MD5 hex of the query followed by the shared key, although the
            // query names sign_type RSA2. Alipay's RSA2 sign is an RSA signature over SHA-256,
            // Base64-encoded.
            return new JsonPrimitive(query + "&sign=" + md5(query + key));
        }
        // The prepayid here is "wx" followed by the first 28 hex digits of the MD5 of the order id
        // and key, whereas WeChat Pay issues it from its unified order.
        JsonObject p = o("appid", str(pay, "wechat_app_id"), "noncestr", md5(o.id + random.nextLong()), "package", "Sign=WXPay",
                "partnerid", str(pay, "wechat_partner_id"), "prepayid", "wx" + md5(o.id + key).substring(0, 28), "timestamp", now());
        StringBuilder s = new StringBuilder();
        for (String k : p.keySet()) s.append(k).append('=').append(p.get(k).getAsString()).append('&');
        p.addProperty("sign", md5(s + "key=" + key).toUpperCase());
        return p;
    }

    // ---- wallet ----

    private double balance(Account a) {
        double b = 0;
        for (JsonObject x : a.income) b += Double.parseDouble(str(x, "amount"));
        return b;
    }

    private void addIncome(Account a, String type, double amount, String description, int status) {
        a.income.add(o("id", ++nextId, "time", time(now()), "rule", amount < 0 ? "-" : "+", "type", type,
                "amount", (amount < 0 ? "-" : "+") + money(Math.abs(amount)), "descs", description, "apply_cash_status", status,
                "balance", money(balance(a) + amount)));
    }

    private int unread(Account a) {
        int n = 0;
        for (int id : messages.keySet()) if (!a.read.contains(id)) n++;
        return n;
    }

    // ---- content views ----

    private List<JsonObject> sections(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : list(course, "chapters")) out.addAll(list(ch, "sections"));
        return out;
    }

    private List<JsonObject> freeSections() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("courses")) if (num(c, "free") == 1) out.addAll(sections(c));
        return out;
    }

    private JsonArray chapters(Account a, JsonObject course, int current) {
        JsonArray out = new JsonArray();
        for (JsonObject ch : list(course, "chapters")) {
            JsonArray secs = new JsonArray();
            for (JsonObject s : list(ch, "sections")) {
                secs.add(o("id", id(s), "name", str(s, "name"), "thumb", str(s, "thumb"), "try_see", num(s, "try_see"),
                        "is_must_see", num(s, "is_must_see"), "auth", playable(a, s), "checked", id(s) == current ? 1 : 0,
                        "is_end", finished(a, id(s)) ? 1 : 0, "long_time", num(s, "long_time")));
            }
            out.add(o("id", id(ch), "name", str(ch, "name"), "index_name", str(ch, "index_name"), "video_list", secs));
        }
        return out;
    }

    /** Fields the course and short-video replies share. */
    private JsonObject videoCommon(Account a, JsonObject x) {
        return o("id", id(x), "name", str(x, "name"), "thumb", str(x, "thumb"), "click_num", clicks(x), "up_num", likes(id(x)),
                "isLike", liked(a, id(x)), "isFavorite", starred(a, id(x)), "study_second", a != null && a.history.containsKey(id(x))
                        ? num(a.history.get(id(x)), "study_second") : 0,
                "share_name", str(x, "name"), "share_thumb", str(x, "thumb"), "share_description", str(x, "name"),
                "share_url", str(data, "invite_link") + (a == null ? 0 : a.id));
    }

    /** The course of a video links to the course's first section, the id VideoPlaying2Activity opens. */
    private JsonArray discovers(String kind, Account a) {
        JsonArray out = new JsonArray();
        for (JsonObject v : list("videos")) {
            if (!str(v, "kind").equals(kind)) continue;
            Account t = teacher(num(v, "teache_id"));
            JsonObject c = course(num(v, "course_id"));
            out.add(o("id", id(v), "name", str(v, "name"), "thumb", str(v, "thumb"), "click_num", clicks(v), "player_url", str(v, "player_url"),
                    "player_url2", str(v, "player_url"), "teache_id", t.id, "teache_name", t.nickname, "teache_avatar", t.avatar,
                    "up_num", likes(id(v)), "favorite_num", stars(id(v)), "isLike", liked(a, id(v)), "isFavorite", starred(a, id(v)),
                    "hlskey", "", "course", o("id", id(sections(c).get(0)), "name", str(c, "name"))));
        }
        return out;
    }

    private JsonObject info(JsonObject x) {
        return o("id", id(x), "name", str(x, "name"), "type", 1, "click_num", clicks(x), "thumb", str(x, "thumb"), "time", x.get("time").getAsLong(),
                "teache_id", num(x, "teache_id"), "is_top", num(x, "is_top"), "teache_name", teacher(num(x, "teache_id")).nickname,
                "category_id", num(x, "category_id"), "category_name", str(x, "category_name"));
    }

    private int liveStatus(JsonObject l) {
        return now() < l.get("start").getAsLong() ? 0 : now() < l.get("end").getAsLong() ? 1 : 2;
    }

    private JsonObject liveItem(JsonObject l) {
        return o("id", id(l), "type_id", num(l, "type_id"), "live_start_status", liveStatus(l), "live_loop_type", num(l, "live_loop_type"),
                "live_start_date", l.get("start").getAsLong(), "live_end_date", l.get("end").getAsLong(), "name", str(l, "name"),
                "avatar", teacher(num(l, "teacher_id")).avatar, "thumb", str(l, "thumb"), "description", str(l, "description"),
                "DateText", new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(l.get("start").getAsLong() * 1000)));
    }

    private JsonObject post(JsonObject p) {
        Account m = accounts.get(num(p, "member_id"));
        return o("id", id(p), "content", str(p, "content"), "share_number", num(p, "share_number") + shares.getOrDefault(id(p), 0),
                "reply", str(p, "reply"), "update_time", p.get("time").getAsLong(), "file_type", num(p, "file_type"), "member_id", m.id,
                "memberData", o("member_avatar", m.avatar, "member_nickname", m.nickname), "file_data", p.get("files"));
    }

    private JsonObject comment(Comment m) {
        Account a = accounts.get(m.member);
        JsonArray replies = new JsonArray();
        if (m.reply != null) replies.add(o("connect", m.reply, "member_nickname", "导师"));
        return o("id", m.id, "member_id", m.member, "updatatime", m.time, "member_group_status", groupStatus(a), "connect", m.connect,
                "member_avatar", a == null ? "" : a.avatar, "member_nickname", a == null ? "" : a.nickname, "reply_list", replies, "tags", m.tags);
    }

    private String tagName(int id) {
        for (JsonObject t : list("comment_tags")) if (id(t) == id) return str(t, "name");
        throw new Fail(0, "标签不存在");
    }

    private boolean finished(Account a, int id) {
        JsonObject h = a == null ? null : a.history.get(id);
        return h != null && num(h, "video_length_time") > 0 && num(h, "study_second") >= num(h, "video_length_time");
    }

    private int clicks(JsonObject x) {
        return num(x, "click_num") + clicks.getOrDefault(id(x), 0);
    }

    private int courseClicks(JsonObject c) {
        int n = 0;
        for (JsonObject s : sections(c)) n += clicks(s);
        return n;
    }

    private int likes(int id) {
        int n = num(resources.get(id), "up_num");
        for (Account a : accounts.values()) if (a.likes.contains(id)) n++;
        return n;
    }

    private int stars(int id) {
        int n = num(resources.get(id), "favorite_num");
        for (Account a : accounts.values()) if (a.stars.contains(id)) n++;
        return n;
    }

    private int liked(Account a, int id) {
        return a != null && a.likes.contains(id) ? 1 : 0;
    }

    private int starred(Account a, int id) {
        return a != null && a.stars.contains(id) ? 1 : 0;
    }

    private JsonObject resource(int id) {
        JsonObject x = resources.get(id);
        if (x == null) throw new Fail(0, "内容不存在");
        return x;
    }

    private JsonObject section(int id) {
        JsonObject x = resource(id);
        if (num(x, "type") != 4) throw new Fail(0, "课程视频不存在");
        return x;
    }

    private JsonObject course(int id) {
        for (JsonObject c : list("courses")) if (id(c) == id) return c;
        throw new Fail(0, "课程不存在");
    }

    private JsonObject live(int id) {
        JsonObject l = lives.get(id);
        if (l == null) throw new Fail(0, "直播不存在");
        return l;
    }

    // ---- files, getplayinfo ----

    private String store(Req r) {
        String name = "/files/" + (++nextId) + "_" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(name, r.file);
        return name;
    }

    private MockResponse file(String path) {
        byte[] body;
        synchronized (this) {
            body = files.get(path);
        }
        if (body == null && path.startsWith("/img/")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(path.hashCode() & 0xffffff);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
            body = out.toByteArray();
        } else if (body == null && path.startsWith("/media/")) {
            body = "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setBody(new Buffer().write(body));
    }

    private MockResponse playInfo(RecordedRequest request) {
        List<String> seg = request.getRequestUrl().pathSegments();
        String psign = request.getRequestUrl().queryParameter("psign");
        synchronized (this) {
            JsonObject s = psign == null ? null : psigns.get(psign);
            if (s == null || !str(s, "file_id").equals(seg.get(seg.size() - 1))) {
                return json(o("code", 4000, "message", "psign invalid")).setResponseCode(403);
            }
            return json(o("code", 0, "message", "", "media", o("basicInfo", o("name", str(s, "name"), "duration", num(s, "long_time"),
                    "coverUrl", str(s, "thumb")), "streamingInfo", o("drmToken", md5(psign + data.getAsJsonObject("vod").get("key").getAsString()),
                    "drmOutput", outputs(s)))));
        }
    }

    private JsonArray outputs(JsonObject section) {
        JsonArray out = new JsonArray();
        out.add(o("type", "hls", "url", str(section, "player_url")));
        return out;
    }

    private MockResponse json(JsonObject reply) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(absolute(reply)));
    }

    /** Paths of the content file (/img/, /media/, /files/) become URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            return s.startsWith("/img/") || s.startsWith("/media/") || s.startsWith("/files/") ? new JsonPrimitive(host() + s) : e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolute(x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), absolute(x.getValue()));
            return out;
        }
        return e;
    }

    // ---- IM websocket ----

    /** One per connection; frames are handled under the server's lock. */
    private class ImSocket extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (BackendServer.this) {
                JsonObject cmd;
                try {
                    cmd = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    return;
                }
                String type = str(cmd, "cmdType");
                if (type.equals("checkUser")) {
                    Account a = tokens.get(str(cmd, "user_token"));
                    if (a == null) {
                        socket.close(4001, "invalid token");
                    } else {
                        sockets.put(socket, a);
                    }
                    return;
                }
                Account a = sockets.get(socket);
                JsonObject body = cmd.has("cmdData") && cmd.get("cmdData").isJsonObject() ? cmd.getAsJsonObject("cmdData") : new JsonObject();
                if (a == null) return;
                if (type.equals("joinLiveChatRoom") || type.equals("leaveLiveChatRoom")) {
                    String room = str(body, "ChatRoomId");
                    JsonObject l = null;
                    for (JsonObject x : lives.values()) if (room.equals("live_" + id(x))) l = x;
                    if (l == null) return;
                    if (type.equals("joinLiveChatRoom") && liveAuth(a, l)) {
                        rooms.computeIfAbsent(room, k -> new LinkedHashSet<>()).add(socket);
                        roomEvent(a, room, 0, "来了");
                    } else if (type.equals("leaveLiveChatRoom") && rooms.getOrDefault(room, new HashSet<>()).remove(socket)) {
                        roomEvent(a, room, 1, "离开了");
                    }
                } else if (type.equals("message")) {
                    int targetType = num(body, "targetType"), messageType = num(body, "messageType");
                    JsonObject content = body.has("content") && body.get("content").isJsonObject() ? body.getAsJsonObject("content") : new JsonObject();
                    String target = str(body, "targetId");
                    boolean allowed = messageType == 0 || messageType == 1 || messageType == 9;
                    if (allowed && (targetType == 0 || (targetType == 2 && rooms.getOrDefault(target, new HashSet<>()).contains(socket)))) {
                        deliver(a, target, targetType, messageType, o("content", str(content, "content"), "imageUri", str(content, "imageUri")), socket);
                    }
                }
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            drop(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            drop(socket);
        }
    }

    private synchronized void drop(WebSocket socket) {
        Account a = sockets.remove(socket);
        for (Map.Entry<String, Set<WebSocket>> room : rooms.entrySet()) {
            if (room.getValue().remove(socket) && a != null) roomEvent(a, room.getKey(), 1, "离开了");
        }
    }

    /** Online-count message (type 8) to everyone in the room; action 0 is entering, 1 leaving. */
    private void roomEvent(Account a, String room, int action, String text) {
        JsonArray online = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (WebSocket s : rooms.get(room)) {
            Account x = sockets.get(s);
            if (x != null && seen.add(x.id)) online.add(o("user_id", x.id, "nickname", x.nickname, "avatar", x.avatar));
        }
        deliver(a, room, 2, 8, o("content", text, "DynamicType", action, "onLineCount", online.size(), "onLineUserList", online), null);
    }

    /** Stores a message and sends it to its target: a person's sockets, or the room but the sender's socket. */
    private void deliver(Account from, String target, int targetType, int messageType, JsonObject content, WebSocket except) {
        JsonObject m = o("targetId", target, "targetType", targetType, "content", content, "messageType", messageType,
                "sentTime", System.currentTimeMillis(), "senderUserData", o("nickname", from.nickname, "avatar", from.avatar),
                "senderUserId", from.id, "app_id", 0, "user_id", from.id);
        imMessages.add(m);
        String text = gson.toJson(absolute(m));
        if (targetType == 2) {
            for (WebSocket s : rooms.getOrDefault(target, new HashSet<>())) if (s != except) s.send(text);
        } else {
            for (Map.Entry<WebSocket, Account> s : sockets.entrySet()) if (("" + s.getValue().id).equals(target)) s.getKey().send(text);
        }
    }

    // ---- requests ----

    /** Fields of a form-encoded or multipart request (and its query), and its one uploaded file. */
    private static class Req {
        final Map<String, List<String>> fields = new HashMap<>();
        byte[] file;
        String fileName;

        Req(RecordedRequest q) {
            String type = q.getHeader("Content-Type");
            byte[] body = q.getBody().readByteArray();
            String query = q.getRequestUrl().encodedQuery();
            if (query != null) form(query);
            if (type != null && type.startsWith("multipart/")) {
                multipart(ByteString.of(body), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String s) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private void multipart(ByteString body, String boundary) {
            ByteString delimiter = ByteString.encodeUtf8("--" + boundary), blank = ByteString.encodeUtf8("\r\n\r\n");
            Pattern name = Pattern.compile("name=\"([^\"]*)\""), filename = Pattern.compile("filename=\"([^\"]*)\"");
            long at = body.indexOf(delimiter);
            while (at >= 0) {
                int start = (int) at + delimiter.size() + 2;
                long next = body.indexOf(delimiter, start);
                if (next < 0 || start > next - 2) break;
                ByteString part = body.substring(start, (int) next - 2);
                int split = (int) part.indexOf(blank);
                if (split >= 0) {
                    String headers = part.substring(0, split).utf8();
                    ByteString content = part.substring(split + 4);
                    Matcher n = name.matcher(headers), f = filename.matcher(headers);
                    if (f.find()) {
                        file = content.toByteArray();
                        fileName = f.group(1);
                    } else if (n.find()) {
                        add(n.group(1), content.utf8());
                    }
                }
                at = next;
            }
        }

        private void add(String key, String value) {
            fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException | IllegalArgumentException e) {
                return s;
            }
        }

        boolean has(String key) {
            return fields.containsKey(key);
        }

        String p(String key) {
            List<String> v = fields.get(key);
            return v == null ? "" : v.get(0);
        }

        List<String> all(String key) {
            return fields.getOrDefault(key, new ArrayList<>());
        }

        int i(String key) {
            try {
                return (int) Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    // ---- small helpers ----

    private JsonObject o(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v != null) o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    }

    private static void put(Map<Integer, JsonObject> map, JsonObject x, String key, int value) {
        x.addProperty(key, value);
        map.put(x.get("id").getAsInt(), x);
    }

    private List<JsonObject> list(String key) {
        return list(data, key);
    }

    private static List<JsonObject> list(JsonObject from, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : from.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Page n (from 1) of size items. */
    private static <T> List<T> page(List<T> all, int n, int size) {
        int from = Math.min(all.size(), (Math.max(1, n) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonArray page(JsonArray all, int n, int size) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(1, n) - 1) * size; i < all.size() && i < Math.max(1, n) * size; i++) out.add(all.get(i));
        return out;
    }

    private static int id(JsonObject x) {
        return x.get("id").getAsInt();
    }

    private static int num(JsonObject x, String key) {
        return x != null && x.has(key) && !x.get(key).isJsonNull() ? x.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject x, String key) {
        return x != null && x.has(key) && !x.get(key).isJsonNull() ? x.get(key).getAsString() : "";
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String mask(String phone) {
        return phone == null || phone.length() != 11 ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
