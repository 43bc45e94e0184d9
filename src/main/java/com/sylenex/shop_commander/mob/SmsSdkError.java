/*
 * Error data with five fields. Only detail and description have getters, and nothing in this class
 * assigns any of the fields.
 */
package com.sylenex.shop_commander.mob;

public class SmsSdkError {
    private String detail;
    private String description;
    private int httpStatus;
    private String error;
    private int status;

    public String getDetail() {
        return detail;
    }

    public String getDescription() {
        return description;
    }
}
