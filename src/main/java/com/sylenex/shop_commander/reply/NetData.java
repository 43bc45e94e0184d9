/*
 * Mirrors the reply's nesting: media holds basicInfo with the name, and streamingInfo with a list
 * of DRM output URLs and one shared DRM token. Each level is a plain object that stays null when
 * the reply omits it, so reaching a url means passing through media, streamingInfo and the list,
 * any of which may be null.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

/**
 * Reply of the video cloud's getplayinfo call: the media's name and its DRM streams.
 */
public class NetData {
    private Media media;

    public Media getMedia() {
        return media;
    }

    public static class Media {
        private BasicInfo basicInfo;
        private StreamingInfo streamingInfo;

        public BasicInfo getBasicInfo() {
            return basicInfo;
        }

        public StreamingInfo getStreamingInfo() {
            return streamingInfo;
        }
    }

    public static class BasicInfo {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class StreamingInfo {
        private List<DrmOutput> drmOutput;
        private String drmToken;

        public List<DrmOutput> getDrmOutput() {
            return drmOutput;
        }

        public String getDrmToken() {
            return drmToken;
        }
    }

    public static class DrmOutput {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
