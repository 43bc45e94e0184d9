/*
 * Holds the data for a course video being played: its own details, two player URLs, duration and
 * last position, permission and play flags, contact and share fields, plus lists of course info
 * entries, chapters with their sections, and live entries. Most int flags become booleans in their
 * getters by testing for non-zero; the portrait check alone needs exactly 1. The class and the
 * nested types declared here implement Serializable, so they can be written with Java
 * serialization.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

public class CourseVideoPlayingData implements Serializable {
    private int id;
    private String name;
    private String thumb;
    private int size_type;
    private String player_url;
    private String player_url2;
    private int live_start_time;
    private int live_end_status;
    private int long_time;
    private int study_second;
    private int click_num;
    private int is_end;
    private int course_auth_status;
    private int is_play;
    private int course_id;
    /**
     * getContactMethod returns contact_button_type, and getContactId returns contact_button_id.
     */
    private String contact_button_type;
    private String contact_button_id;
    private String hlskey;
    private String course_name;
    private int up_num;
    private int isFavorite;
    private int isLike;
    private String share_name;
    private String share_thumb;
    private String share_url;
    private String share_description;
    private int play_type;

    private String contact_button_name;


    private List<CourseInfo> course_info;

    private List<Chapter> course_list;

    private List<Live> live_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPlayerUrl() {
        return player_url;
    }

    public String getPlayerUrl2() {
        return player_url2;
    }

    public int getLive_start_time() {
        return live_start_time;
    }

    public int getClickCount() {
        return click_num;
    }

    public int getDuration() {
        return long_time;
    }

    /**
     * Any non-zero course_auth_status grants permission; only 0 denies it.
     */
    public boolean hasPermission() {
        return course_auth_status != 0;
    }

    /**
     * Any non-zero is_play allows playback; only 0 blocks it.
     */
    public boolean canPlayback() {
        return is_play != 0;
    }

    public String getCourseName() {
        return course_name;
    }

    public String getContactMethod() {
        return contact_button_type;
    }

    public String getContactId() {
        return contact_button_id;
    }

    public boolean isStarred() {
        return isFavorite != 0;
    }

    public boolean isLiked() {
        return isLike != 0;
    }

    /**
     * Only a size_type of exactly 1 counts as portrait; 0, 2 or any other value reads as not
     * portrait.
     */
    public boolean isPortrait() {
        return size_type == 1;
    }

    /**
     * The last position comes from the study_second field.
     */
    public int getLastPosition() {
        return study_second;
    }

    public String getShareName() {
        return share_name;
    }

    public String getShareThumb() {
        return share_thumb;
    }

    public String getShareUrl() {
        return share_url;
    }

    public String getShareDescription() {
        return share_description;
    }

    /**
     * width and height are strings, so callers must parse them before using them as sizes.
     */
    public static class CourseInfo implements Serializable {
        private String url;
        private String width;
        private String height;

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }

    public static class Chapter implements Serializable {
        /**
         * collapsed starts as true and has no getter or setter in this class.
         */
        private boolean collapsed = true;
        private int id;
        private String name;
        private List<Section> video_list;

        public String getTitle() {
            return name;
        }

        public int getId() {
            return id;
        }

        public List<Section> getSections() {
            return video_list;
        }

        public static class Section implements Serializable {
            private int id;
            private String name;
            private int try_see;
            private int is_must_see;
            /**
             * auth is a real boolean, unlike the int flags beside it, and hasPermission returns it
             * unchanged.
             */
            private boolean auth;
            private int checked;
            private int is_end;
            private int long_time;

            public String getTitle() {
                return name;
            }

            public int getId() {
                return id;
            }

            /**
             * try_see, is_must_see, checked and is_end are ints, and each getter treats any
             * non-zero value as true.
             */
            public boolean isFinished() {
                return is_end != 0;
            }

            public boolean canTrial() {
                return try_see != 0;
            }

            public boolean isMajorCourseRequired() {
                return is_must_see != 0;
            }

            public boolean isChecked() {
                return checked != 0;
            }

            public int getDuration() {
                return long_time;
            }

            public boolean hasPermission() {
                return auth;
            }
        }
    }

    /**
     * Each list getter returns the stored list itself, which is null when no list has been set.
     */
    public List<Live> getLiveList() {
        return live_list;
    }

    public List<Chapter> getChapters() {
        return course_list;
    }

    public List<CourseInfo> getCourseInfoList() {
        return course_info;
    }

}
