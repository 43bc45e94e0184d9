/*
 * Holds balance and withdrawal figures as strings, plus the nickname and avatar of the bound
 * Alipay account. The getter names differ from the fields they read: the normal balance comes from
 * member_integral and the frozen balance from member_freeze_integral.
 */
package com.sylenex.shop_commander.reply;

public class BalanceData {

    private String cash_min_money;
    private String cash_max_money;
    private String member_freeze_integral_desc;
    private String alipay_usernickname;
    private String alipay_useravatar;
    private int is_alipay;
    private String member_balance_tips;
    private String member_freeze_integral;
    private String member_integral;

    public String getNormalBalance() {
        return member_integral;
    }

    public String getFreezeBalance() {
        return member_freeze_integral;
    }

    public String getFreezeBalanceDescription() {
        return member_freeze_integral_desc;
    }

    /**
     * Only the exact value 1 counts as bound; 0, 2 or any other value reads as not bound.
     */
    public boolean wasAlipayBound() {
        return is_alipay == 1;
    }

    public String getAlipayUserNickname() {
        return alipay_usernickname;
    }

    public String getAlipayUserAvatar() {
        return alipay_useravatar;
    }

    public String getTip() {
        return member_balance_tips;
    }

    /**
     * The withdrawal limits stay strings, so callers must parse them before comparing amounts.
     */
    public String getWithdrawalMin() {
        return cash_min_money;
    }

    public String getWithdrawalMax() {
        return cash_max_money;
    }
}
