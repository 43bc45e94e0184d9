// Stand-in for wsmanager's WsStatusListener: what happens to the connection, on the main thread.
package com.rabtman.wsmanager.listener;

import okhttp3.Response;

public abstract class WsStatusListener {
    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
