/*
 * Pairs a user id with a token string. It also declares a checked exception that carries a
 * message; nothing in this class throws it.
 */
package com.sylenex.shop_commander.reply;

public class WebSocketToken {

    private int user_id;
    private String token;

    public static class InvalidTokenException extends Exception {
        public InvalidTokenException(String message) {
            super(message);
        }
    }

    public int getUserId() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

}
