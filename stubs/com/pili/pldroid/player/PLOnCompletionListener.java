// Stand-in for PLDroidPlayer's PLOnCompletionListener (nothing is decoded, so nothing completes).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
