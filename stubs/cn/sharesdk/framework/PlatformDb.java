// Stand-in for MobTech ShareSDK's PlatformDb: the signed-in user's record, kept in its field sp
// (the app reads the union id from there by reflection).
package cn.sharesdk.framework;

import com.mob.tools.utils.SharePrefrenceHelper;

import java.util.Map;

public class PlatformDb {
    private final SharePrefrenceHelper sp = new SharePrefrenceHelper();

    void fill(Map<String, Object> user) {
        sp.getAll().putAll(user);
    }

    public String getUserId() {
        return (String) sp.getAll().get("openid");
    }

    public String getUserName() {
        return (String) sp.getAll().get("nickname");
    }

    public String getUserIcon() {
        return (String) sp.getAll().get("headimgurl");
    }
}
