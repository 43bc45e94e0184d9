/*
 * Holds one page of account detail rows. The total count and current page have no getters, so only
 * the row list is exposed.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class IncomePaymentDetailsData {
    private List<DetailsItem> list;
    private int count, current_page;

    public List<DetailsItem> getList() {
        return list;
    }

    public static class DetailsItem {
        /**
         * Values compared against getWithdrawalStatus: 0 means a withdrawal is still in progress,
         * 1 means it succeeded.
         */
        public static final int STATUS_WITHDRAWING = 0;
        public static final int STATUS_WITHDRAWAL_SUCCESS = 1;

        private int id;
        private String time, rule, type, amount, descs;
        private int apply_cash_status;
        private String balance;

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public int getWithdrawalStatus() {
            return apply_cash_status;
        }

        public String getOperator() {
            return rule;
        }

        public String getType() {
            return type;
        }

        /**
         * Amount and balance stay strings, so any arithmetic on them needs parsing first.
         */
        public String getAmount() {
            return amount;
        }

        public String getDescription() {
            return descs;
        }

        public String getBalance() {
            return balance;
        }
    }
}
