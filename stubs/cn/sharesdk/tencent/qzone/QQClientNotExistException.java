// Stand-in for MobTech ShareSDK's QQClientNotExistException (QQ not installed); the stand-in
// Platform never raises it, the app only tests for it.
package cn.sharesdk.tencent.qzone;

public class QQClientNotExistException extends Exception {
}
