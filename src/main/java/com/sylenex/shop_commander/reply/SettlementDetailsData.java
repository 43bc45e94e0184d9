/*
 * Holds a page of settlement Items. count and current_page have no accessors; only the list is
 * exposed, through getList. Each Item keeps its money values as unparsed strings, a settle flag
 * and two times of different types: sellet_time is a String and payment_time is an int.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class SettlementDetailsData {

    private int count;
    private int current_page;
    private List<Item> data;

    public static class Item {

        private int order_id;
        private String sellet_time;
        /**
         * tax_charge and invite_price have no getters; getActualIncome reads only actual_price.
         */
        private String tax_charge;
        private String actual_price;
        // 是否过了冻结期，变成可提现的金额
        private int is_settle;
        private String member_phone;
        private String member_avatar;
        private String resource_name;
        private String invite_price;
        private int member_id;
        private int payment_time;

        public String getActualIncome() {
            return actual_price;
        }

        public int getPaymentTime() {
            return payment_time;
        }

        /**
         * Returns sellet_time, a String, while getPaymentTime returns an int.
         */
        public String getTime() {
            return sellet_time;
        }

        public String getMemberAvatar() {
            return member_avatar;
        }

        /**
         * Only exactly 1 counts as settled; 0 and any other value return false.
         */
        public boolean wasSettled() {
            return is_settle == 1;
        }

        public String getResourceName() {
            return resource_name;
        }

        public String getMemberPhone() {
            return member_phone;
        }
    }

    public List<Item> getList() {
        return data;
    }
}
