// Stand-in for wsmanager: one websocket connection over OkHttp to a URL, its status reported to a
// WsStatusListener on the main thread, and text messages sent while it is open.
package com.rabtman.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WsManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final String wsUrl;
    private WsStatusListener statusListener;
    private WebSocket webSocket;
    private volatile boolean connected;

    private WsManager(Builder builder) {
        client = builder.client != null ? builder.client : new OkHttpClient();
        wsUrl = builder.wsUrl;
    }

    public void setWsStatusListener(WsStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public boolean isWsConnected() {
        return connected;
    }

    /** Opens the connection unless one is already open or opening. */
    public synchronized void startConnect() {
        if (webSocket != null) {
            return;
        }
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, final Response response) {
                connected = true;
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        statusListener.onOpen(response);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket socket, final String text) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        statusListener.onMessage(text);
                    }
                });
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, final int code, final String reason) {
                ended(socket);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        statusListener.onClosed(code, reason);
                    }
                });
            }

            @Override
            public void onFailure(WebSocket socket, final Throwable t, final Response response) {
                // On failure this stub only drops the socket and tells the listener; the wsmanager
                // library can instead try to reconnect when reconnecting is enabled on its
                // builder, an option this stub does not have.
                ended(socket);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        statusListener.onFailure(t, response);
                    }
                });
            }
        });
    }

    /** Closes the connection; the listener hears onClosed once the server answers. */
    public synchronized void stopConnect() {
        if (webSocket != null) {
            connected = false;
            webSocket.close(1000, "normal close");
        }
    }

    /** Sends text while connected; false when not connected or not queued. */
    public boolean sendMessage(String message) {
        WebSocket socket = webSocket;
        return connected && socket != null && socket.send(message);
    }

    private synchronized void ended(WebSocket socket) {
        if (webSocket == socket) {
            webSocket = null;
            connected = false;
        }
    }

    private void deliver(final Runnable call) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    call.run();
                }
            }
        });
    }

    public static class Builder {
        private OkHttpClient client;
        private String wsUrl;

        /**
         * The context is ignored here, whereas the library keeps it to check the network state
         * before connecting.
         */
        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
