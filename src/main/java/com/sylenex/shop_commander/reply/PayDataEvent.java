package com.sylenex.shop_commander.reply;

/**
 * Payment request from a web page (JsJavaBridge), in the order the pay screens read it: agent
 * ("agent" buys an agency), package id, page url, price type, pay type, and the agent's code.
 */
public class PayDataEvent {
    private final String agent;
    private final int id;
    private final String url;
    private final String phone_number;
    private final String pay_type;
    private final String isBuyCarmi;

    public PayDataEvent(String agent, int id, String url, String phone_number, String pay_type, String isBuyCarmi) {
        this.agent = agent;
        this.id = id;
        this.url = url;
        this.phone_number = phone_number;
        this.pay_type = pay_type;
        this.isBuyCarmi = isBuyCarmi;
    }

    public String getAgent() {
        return agent;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getIsBuyCarmi() {
        return isBuyCarmi;
    }
}
