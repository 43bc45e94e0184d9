/*
 * Plain read-only bean for a sub-navigation reply, with the tap target nested in UrlParam.
 */
package com.sylenex.shop_commander.reply;

/**
 * One sub-navigation entry; url_type says what a tap opens and url_param carries its target.
 */
public class DataSubNavBean {
    private String name;
    private String icon;
    private int url_type;
    private UrlParam url_param;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getUrl_type() {
        return url_type;
    }

    public UrlParam getUrl_param() {
        return url_param;
    }

    public static class UrlParam {
        private String url;
        /**
         * Unlike SliderData.UrlParam, the ids here are ints, so a missing id reads as 0 rather
         * than null; which of url, id and live_id matters depends on url_type.
         */
        private int id;
        private int live_id;

        public String getUrl() {
            return url;
        }

        public int getId() {
            return id;
        }

        public int getLive_id() {
            return live_id;
        }
    }
}
