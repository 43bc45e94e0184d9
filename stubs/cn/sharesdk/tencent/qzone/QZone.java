// Stand-in for MobTech ShareSDK's QZone platform: its name, which ShareSDK.getPlatform takes.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
