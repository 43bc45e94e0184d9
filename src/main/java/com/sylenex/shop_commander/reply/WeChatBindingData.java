/*
 * Holds a token, an alias, tags and a phone flag; wasMobileBound treats any nonzero is_phone as
 * true.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class WeChatBindingData {

    private String token;
    private String alias;
    private int is_phone;
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public String getToken() {
        return token;
    }

    public String getAlias() {
        return alias;
    }

    public boolean wasMobileBound() {
        return is_phone != 0;
    }
}
