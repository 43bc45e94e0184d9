/*
 * Reply model holding a list of coupons; each Coupon getter exposes a JSON-named field under
 * another name: name as title, discount as amount and resource_status_name as type.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class CouponsData {

    private List<Coupon> list;

    public List<Coupon> getList() {
        return list;
    }

    public class Coupon {

        private String name;
        private String description;
        private String discount;
        private int end_time;
        private String resource_status_name;
        private String status_text;

        public String getTitle() {
            return name;
        }

        public int getEndTime() {
            return end_time;
        }

        public String getDescription() {
            return description;
        }

        public String getAmount() {
            return discount;
        }

        public String getType() {
            return resource_status_name;
        }

        public String getStatus() {
            return status_text;
        }

    }

}
