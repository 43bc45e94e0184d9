// Stand-in for Tencent LiteAV's TXVodPlayConfig: nothing is cached by the stand-in player.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public void setMaxCacheItems(int maxCacheItems) {
    }
}
