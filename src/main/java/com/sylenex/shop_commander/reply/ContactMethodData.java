package com.sylenex.shop_commander.reply;

/**
 * Both values stay strings as sent and are null when the reply omits them.
 */
public class ContactMethodData {
    private String contact_button_type;
    private String contact_button_id;

    public String getContactType() {
        return contact_button_type;
    }

    public String getContactId() {
        return contact_button_id;
    }
}
