/*
 * Describes the newest build: its version code and name, a download URL, release notes, and the
 * oldest version code still supported.
 */
package com.sylenex.shop_commander.reply;

public class CheckUpdatesData {

    private int supportOldestVersionCode;
    private int latestVersionCode;
    private String latestVersion;
    private String downloadUrl;
    /**
     * The field and the getter share this spelling, so both must change together.
     */
    private String updataDescription;

    public String getUpdataDescription() {
        return updataDescription;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getSupportOldestVersionCode() {
        return supportOldestVersionCode;
    }
}
