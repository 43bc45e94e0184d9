/*
 * Holds one key string from sms_code_key, which getCodeKey returns.
 */
package com.sylenex.shop_commander.reply;

public class CodeCheckingData {

    private String sms_code_key;

    public String getCodeKey() {
        return sms_code_key;
    }
}
