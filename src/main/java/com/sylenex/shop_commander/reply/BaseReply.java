package com.sylenex.shop_commander.reply;

/**
 * Every server reply: code 1 is success, other codes are listed in ShopCommanderService.ErrorCode.
 */
public class BaseReply<Data> {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
