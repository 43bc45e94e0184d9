/*
 * Wraps a status code and a message around one OrderStatusData payload, which is null when absent.
 */
package com.sylenex.shop_commander.reply;

public class PatStatusBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public OrderStatusData getData() {
        return data;
    }

    private OrderStatusData data;
}
