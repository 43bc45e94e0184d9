/*
 * Wraps one string, authSdkInfo, which the constructor or setter stores and the getter returns
 * unchanged.
 */
package com.sylenex.shop_commander.reply;

public class DypnsAuthSdkInfoData {
    String authSdkInfo;

    public String getAuthSdkInfo() {
        return authSdkInfo;
    }

    public void setAuthSdkInfo(String authSdkInfo) {
        this.authSdkInfo = authSdkInfo;
    }

    public DypnsAuthSdkInfoData(String authSdkInfo) {
        this.authSdkInfo = authSdkInfo;
    }
}
