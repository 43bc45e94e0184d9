/*
 * Wraps one live room's details: name, texts, share fields, cover, room id, teacher, play URLs,
 * times and several int flags read as booleans. Some getters read fields under other names, such
 * as getCover for backgroundImage_src and getQuickPhrases for quick_reply.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class LivingData {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int id, size_type, live_end_date, live_start_date, isSubscribe, is_speak, singlesell, live_start_time, live_auth_status;
        private String share_name, share_thumb, share_description, pay_price, share_url, notice, name, backgroundImage_src, live_end_text, live_start_text, liveChatRoomId;
        private Teacher userData;
        private List<Recommendation> recommendCorrelationList;

        private List<String> prohibited_words, quick_reply;

        public String getName() {
            return name;
        }

        public String getLiveEndedText() {
            return live_end_text;
        }

        public String getAnnouncement() {
            return notice;
        }

        public String getLiveRoomId() {
            return liveChatRoomId;
        }

        public String getCover() {
            return backgroundImage_src;
        }

        public String getShareName() {
            return share_name;
        }

        public String getShareThumb() {
            return share_thumb;
        }

        public String getShareDescription() {
            return share_description;
        }

        public String getShareUrl() {
            return share_url;
        }

        /**
         * Only size_type 0 counts as landscape, so any other value, such as 1, gives false.
         */
        public boolean isLandscape() {
            return size_type == 0;
        }

        /**
         * Permission needs live_auth_status to be exactly 1, so 0 or 2 gives false.
         */
        public boolean hasPermission() {
            return live_auth_status == 1;
        }

        /**
         * Returns is_speak as a raw int rather than a boolean.
         */
        public int Is_speak() {
            return is_speak;
        }

        /**
         * Start and end times come from the int fields live_start_date and live_end_date, not from
         * live_start_time.
         */
        public int getStartTime() {
            return live_start_date;
        }

        public int getEndTime() {
            return live_end_date;
        }

        /**
         * Any positive isSubscribe counts as subscribed, so 1 gives true while 0 and negative
         * values give false. This differs from the exact-1 checks above.
         */
        public boolean isSubscribed() {
            return isSubscribe > 0;
        }

        public Teacher getTeacher() {
            return userData;
        }

        private PlayUrls playUrls;

        public PlayUrls getPlayUrls() {
            return playUrls;
        }

        /**
         * Recommendation is package-private and has no getters.
         */
        static class Recommendation {
            private int id;
            private String name;
            private String thumb;
        }

        public static class Teacher {
            private int user_id;
            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class PlayUrls {
            private String rtmp, hls, udp, flv;

            public String getRtmp() {
                return rtmp;
            }
        }

        public List<String> getQuickPhrases() {
            return quick_reply;
        }
    }
}
