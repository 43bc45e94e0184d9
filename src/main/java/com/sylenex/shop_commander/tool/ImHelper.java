/*
 * Sends JSON commands to the IM server over the application's WsManager and forwards connect and
 * disconnect requests to the application. The application reference is a static field, so init
 * must run before any other method. authorize sends the stored WebSocket user token, and
 * sendCommand serialises an ImCommand with Gson.
 */
package com.sylenex.shop_commander.tool;

import com.sylenex.shop_commander.ShopCommanderApplication;
import com.sylenex.shop_commander.im.ImCommand;
import com.sylenex.shop_commander.im.LiveCommandData;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.WebSocketToken;
import com.google.gson.Gson;
import com.rabtman.wsmanager.WsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ImHelper {

    private static final String TAG = ImHelper.class.getName();
    /**
     * Set by init. Each other method dereferences it.
     */
    private static ShopCommanderApplication mainApplication;

    public static void init(ShopCommanderApplication mainApplication) {
        ImHelper.mainApplication = mainApplication;
    }

    /**
     * 发送用户token给IM服务器验证身份
     */
    public static void authorize() {
        String userToken = getWebSocketUserToken();
        // The token is null when the stored token is invalid. In that case nothing is sent and the
        // server never receives checkUser.
        if (userToken != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cmdType", "checkUser");
                jsonObject.put("user_token", userToken);
                getWsManager().sendMessage(jsonObject.toString());
            } catch (JSONException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    /**
     * 发送命令给IM服务器
     */
    public static <Data> void sendCommand(ImCommand<Data> imCommand) {
        // Gson serialises the whole ImCommand, including its generic data payload, as the message
        // body.
        getWsManager().sendMessage(new Gson().toJson(imCommand));
    }

    /**
     * 进入直播间
     *
     * @param topicName 主题名称
     */
    public static void enterLiveRoom(String topicName) {
        // The room join and leave calls differ only in the command name. Both carry the topic in
        // LiveCommandData.
        sendCommand(new ImCommand<>("joinLiveChatRoom", new LiveCommandData(topicName)));
    }

    /**
     * 退出直播间
     *
     * @param topicName 主题名称
     */
    public static void exitLiveRoom(String topicName) {
        sendCommand(new ImCommand<>("leaveLiveChatRoom", new LiveCommandData(topicName)));
    }

    public static void connectToImServer() {
        mainApplication.connectToImServer();
    }

    public static void disconnectToServer() {
        mainApplication.disconnectToImServer();
    }

    /**
     * @return true:已经连接上IMServer，false:已断开与IMServer的连接
     */
    public static boolean isWsConnected() {
        return mainApplication.getWsManager().isWsConnected();
    }

    private static String getWebSocketUserToken() {
        try {
            // An invalid stored token is logged and reported as null, not thrown to the caller.
            return UserPreferences.getWebSocketUserToken(mainApplication).getToken();
        } catch (WebSocketToken.InvalidTokenException e) {
            LogUtils.e(TAG, e);
            return null;
        }
    }

    private static WsManager getWsManager() {
        return mainApplication.getWsManager();
    }

}
