// Stand-in for Tencent LiteAV's ITXLivePlayListener: TXLivePlayer's events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
