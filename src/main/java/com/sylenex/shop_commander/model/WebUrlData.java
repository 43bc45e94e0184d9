/*
 * Holds a url string, with an empty constructor and only a getter.
 */
package com.sylenex.shop_commander.model;

public class WebUrlData {
    private String url;

    public WebUrlData() {
    }

    public String getUrl() {
        return url;
    }
}
