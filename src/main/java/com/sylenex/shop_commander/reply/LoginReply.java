/*
 * Login reply whose data payload declares no fields beyond BaseReply.
 */
package com.sylenex.shop_commander.reply;

public class LoginReply extends BaseReply {

    private Data data;

    public class Data {

    }

}
