/*
 * Checks the user's protocol and privacy agreement and shows a tip prompting for it.
 */
package com.sylenex.shop_commander.stub;

public interface CommonLogin {
    boolean isUserAgreedToProtocolAndPrivacy();

    void showAgreementTip();
}
