// Stand-in for MobTech ShareSDK's entry point: hands out the stand-in Platform for a name.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
