package com.sylenex.shop_commander.tool;

/**
 * One signing of a request: the timestamp (seconds) and the signature sent with it. The sources do
 * not give the backend's algorithm; this one is plain: sign = lower-case hex MD5 of the timestamp
 * followed by the app id "android_diansil", the appid the requests carry.
 */
public class Signature {
    private final String timestamp;
    private final String signature;

    private Signature(String timestamp) {
        this.timestamp = timestamp;
        this.signature = MessageDigestTool.hash("MD5", timestamp + "android_diansil");
    }

    public static Signature sign() {
        return new Signature(String.valueOf(System.currentTimeMillis() / 1000));
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSignature() {
        return signature;
    }
}
