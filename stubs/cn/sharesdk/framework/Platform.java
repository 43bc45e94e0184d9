// Stand-in for MobTech ShareSDK's Platform: the WeChat and QQ apps it hands off to are not here.
// Sign-in (showUser) reports the account that system property shop_commander.<name>.account names
// (name lower-cased: wechat, qq), with .nickname and .avatar beside it, and cancels when it is not
// set; share reports completion with what was shared. Listeners are called on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * removeCookie is ignored, and this stub only swaps in an empty PlatformDb, while ShareSDK
     * also clears web cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        db = new PlatformDb();
    }

    /**
     * The body is empty, so the flag has no effect here, whereas in ShareSDK it switches between
     * client and web authorization.
     */
    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        String key = "shop_commander." + name.toLowerCase(Locale.ROOT);
        String id = System.getProperty(key + ".account");
        HashMap<String, Object> user = new HashMap<>();
        if (id != null) {
            user.put("openid", id);
            user.put("unionid", id);
            user.put("nickname", System.getProperty(key + ".nickname", id));
            user.put("headimgurl", System.getProperty(key + ".avatar", ""));
            db.fill(user);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (id == null) listener.onCancel(this, ACTION_USER_INFOR);
            else listener.onComplete(this, ACTION_USER_INFOR, user);
        });
    }

    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_SHARE, params.values);
        });
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setShareType(int type) {
            values.put("shareType", type);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String url) {
            values.put("titleUrl", url);
        }

        public void setImageUrl(String url) {
            values.put("imageUrl", url);
        }

        public void setImagePath(String path) {
            values.put("imagePath", path);
        }

        public void setWxUserName(String userName) {
            values.put("wxUserName", userName);
        }

        public void setWxPath(String path) {
            values.put("wxPath", path);
        }
    }
}
