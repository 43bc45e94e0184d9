/*
 * Plain read-only bean shaped like DataSubNavBean, except that its ids are strings and it is
 * Serializable.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;

/**
 * One home menu entry; url_type says what a tap opens and url_param carries its target as text.
 */
public class SliderData implements Serializable {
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

    /**
     * Must be Serializable too: SliderData holds it in a non-transient field, so serializing a
     * SliderData would otherwise throw NotSerializableException.
     */
    public static class UrlParam implements Serializable {
        private String url;
        private String video_id;
        private String live_id;

        public String getUrl() {
            return url;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getLive_id() {
            return live_id;
        }
    }
}
