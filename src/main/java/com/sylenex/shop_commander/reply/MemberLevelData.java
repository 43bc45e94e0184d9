/*
 * Describes the membership tiers on offer. There is one QuanZhanVip record and a list of FenLeiVip
 * records, plus two background image URLs and the contact-button type and id. Each tier carries
 * its prices as strings, integer flags read as booleans, a due time and lists of equity entries
 * with title, subtitle and icon. Apart from FenLeiVip.checked, which has a setter, nothing here
 * assigns a field, so unset values read as null, 0 or false.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

public class MemberLevelData implements Serializable {


    /**
     * A single record, read through getQuanZhanVip.
     */
    private QuanZhanVip quanzhanVip;

    /**
     * Read through getFenLeiVipList and returned as held, so callers see null rather than an empty
     * list when it is unset.
     */
    private List<FenLeiVip> listVip;
    private String quanzhanVipBackgroundImagesUrl;
    private String fenleiVipBackgroundImageUrl;

    public QuanZhanVip getQuanZhanVip() {
        return quanzhanVip;
    }

    public List<FenLeiVip> getFenLeiVipList() {
        return listVip;
    }

    private String contact_button_type;
    private String contact_button_id;

    public String getContact_button_type() {
        return contact_button_type;
    }

    public String getContact_button_id() {
        return contact_button_id;
    }

    public String getQuanzhanVipBackgroundImagesUrl() {
        return quanzhanVipBackgroundImagesUrl;
    }

    public String getFenleiVipBackgroundImageUrl() {
        return fenleiVipBackgroundImageUrl;
    }


    /**
     * One tier entry in the list. Its prices, flags and equities are independent of QuanZhanVip's.
     */
    public static class FenLeiVip implements Serializable {

        /**
         * Returns asoftime unchanged.
         */
        public int getPrivilegePrescription() {
            return asoftime;
        }
        /**
         * A static nested class, so it can be created without a FenLeiVip. Unlike QuanZhanVip's
         * equities, it has a third text, name3.
         */
        public static class UserEquity implements Serializable {
            //权益
            private String name;
            private String name2;
            private String name3;
            public String getTitle() {
                return name;
            }

            public String getSubtitle() {
                return name2;
            }

            public String getIcon() {
                return icon;
            }
            public String getName3() {
                return name3;
            }

            private String icon;
        }

        private String discount_price;
        private String expire;
        private List<String> remark;
        private List<UserEquity> user_equity;
        private int asoftime;
        // 是否能查看本等级
        private int is_auth;

        private String description;
        // 是否开启了优惠
        private int is_discount;
        // 开通优惠的结束日期
        private int discount_end_date;
        // 会员id
        private int id;
        private String name;
        // 优惠之前的价格
        private String pay_price;

        /**
         * Local selection state that starts as false. It is the only field in this file with a
         * setter.
         */
        private boolean checked;

        /**
         * Any nonzero is_discount counts as a discount.
         */
        public boolean isDiscount() {
            return is_discount != 0;
        }

        /**
         * Returns pay_price, the price before the discount. getDiscountPrice returns a separate
         * field; neither value is computed from the other.
         */
        public String getPrice() {
            return pay_price;
        }

        public String getDiscountPrice() {
            return discount_price;
        }

        /**
         * Returned as a raw int; nothing here converts it to a date.
         */
        public int getDiscountEndDate() {
            return discount_end_date;
        }

        public int getId() {
            return id;
        }

        //会员等级名字
        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<UserEquity> getUserEquities() {
            return user_equity;
        }

        public List<String> getRemarks() {
            return remark;
        }

        public String getDueTime() {
            return expire;
        }

        /**
         * True for any nonzero is_auth.
         */
        public boolean hasPrivilege() {
            return is_auth != 0;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * The single tier record. Unlike FenLeiVip, it also carries an upgrade flag, an upgrade price,
     * an upgrade discount end time and a list of special equities.
     */
    public static class QuanZhanVip implements Serializable {


        /**
         * A non-static inner class, so each instance holds a reference to its enclosing
         * QuanZhanVip, and Java serialization of an equity writes that enclosing record too.
         */
        public class UserEquity implements Serializable {

            public String getTitle() {
                return name;
            }

            public String getSubtitle() {
                return name2;
            }

            public String getIcon() {
                return icon;
            }

            private String name2;
            private String icon;
            //权益
            private String name;
        }

        /**
         * Also an inner class bound to a QuanZhanVip instance. It has the same title, subtitle and
         * icon accessors as UserEquity.
         */
        public class SpecialEquity implements Serializable{
            // 标题
            private String name;
            private String name2;
            private String icon;

            public String getTitle() {
                return name;
            }

            public String getSubtitle() {
                return name2;
            }

            public String getIcon() {
                return icon;
            }
        }



        // cost
        private String pay_price;

        /**
         * Read only through canUpgrade as a nonzero test.
         */
        private int upgrade;
        private int is_discount;

        // 会员有效期
        private String expire;

        private List<UserEquity> user_equity;

        private int asoftime;
        private int is_auth;

        // 本会员优惠价格
        private String discount_price;
        private List<String> remark;
        private List<SpecialEquity> excl_equity;
        // 会员id
        private int id;
        private String description;
        private int discount_end_date;
        // 会员等级
        private String name;

        /**
         * Kept separate from discount_end_date. getUpgradeDiscountEndTime returns it as a raw int.
         */
        private int upgrade_discount_end_time;
        // 升级的优惠价格
        private String upgrade_pay_price;

        // 是否可以升级
        public boolean canUpgrade() {
            // Any nonzero value, for example 2, counts as upgradable.
            return upgrade != 0;
        }
        // 开通优惠是否开通
        public boolean isDiscount() {
            return is_discount != 0;
        }
        //  VIP 开始到结束的天数
        public int getPrivilegePrescription() {
            return asoftime;
        }
        /**
         * Three separate prices: getOldPrice returns pay_price, getUpgradePrice returns
         * upgrade_pay_price and getDiscountPrice returns discount_price, none derived from
         * another.
         */
        public String getOldPrice() {
            return pay_price;
        }
        public String getUpgradePrice() {return upgrade_pay_price;}
        public String getDiscountPrice() {
            return discount_price;
        }
        public int getDiscountEndDate() {
            return discount_end_date;
        }

        public int getUpgradeDiscountEndTime() {
            return upgrade_discount_end_time;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<UserEquity> getUserEquities() {
            return user_equity;
        }

        public List<SpecialEquity> getSpecialEquities() {
            return excl_equity;
        }

        public List<String> getRemarks() {
            return remark;
        }

        public String getDueTime() {
            return expire;
        }

        // 本权限是否能查看
        public boolean hasPrivilege() {
            // True for any nonzero is_auth.
            return is_auth != 0;
        }
    }
}
