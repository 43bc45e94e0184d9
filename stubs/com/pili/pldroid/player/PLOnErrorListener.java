// Stand-in for PLDroidPlayer's PLOnErrorListener (the stand-in player reports no errors).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
