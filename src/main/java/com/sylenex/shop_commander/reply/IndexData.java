/*
 * Gathers the sections of one index response: slider pictures, free course videos, a popup, a
 * ranked course list, two lists of video entries, a list of categorized items, live sessions and a
 * submenu. Several getters read fields under other names: getRankingList returns course_top,
 * getQuestionAnswerList returns graphic_video, getIndustryHotspotList returns graphic and
 * getEntrepreneursSayList returns small_video. Each nested type shown here implements
 * Serializable.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class IndexData implements Serializable {
    private List<ScrollPic> slider;
    private List<FreeCourseVideo> freeCourseVideo;
    private Popup popup;
    private List<Ranking> course_top;
    private List<QuestionAnswer> graphic_video;
    private List<IndustryHotspot> graphic;
    private List<EntrepreneursSay> small_video;
    private List<Live> live_list;

    private SubMenuListData subMenuList;

    public List<ScrollPic> getSlider() {
        return slider;
    }

    public List<FreeCourseVideo> getFreeCourseVideo() {
        return freeCourseVideo;
    }

    public List<Ranking> getRankingList() {
        return course_top;
    }

    public List<QuestionAnswer> getQuestionAnswerList() {
        return graphic_video;
    }

    public List<IndustryHotspot> getIndustryHotspotList() {
        return graphic;
    }

    public List<EntrepreneursSay> getEntrepreneursSayList() {
        return small_video;
    }

    public SubMenuListData getSubMenuList() {
        return subMenuList;
    }

    public List<Live> getLiveList() {
        return live_list;
    }

    public Popup getPopup() {
        return popup;
    }

    public static class FreeCourseVideo implements Serializable {
        private int id, time, click_num;
        private String name, thumb;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getClick_num() {
            return click_num;
        }

        public String getThumb() {
            return thumb;
        }
    }

    public static class ScrollPic implements Serializable {
        private String name, thumb;
        private int url_type;
        private Map<String, String> url_param;
        private Background_ColorBean background_color;

        public Background_ColorBean getBackground_color() {
            return background_color;
        }

        /**
         * getUrlType returns url_type as an int, while Popup keeps its url_type as a String, so
         * the two can't be compared directly.
         */
        public int getUrlType() {
            return url_type;
        }

        public String getThumb() {
            return thumb;
        }

        public Map<String, String> getUrlParams() {
            return url_param;
        }
    }

    /**
     * EntrepreneursSay and QuestionAnswer add nothing to Discover, so the separate types only give
     * each list its own element class.
     */
    public static class EntrepreneursSay extends DiscoversData.Discover {
    }

    public static class QuestionAnswer extends DiscoversData.Discover {
    }

    public static class IndustryHotspot implements Serializable {
        private int id, time, type, teache_id, click_num, category_id, is_top;
        private String name, thumb, category_name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Ranking implements Serializable {
        private int course_id, click_num, course_is_discount, auth, course_discount_end_date;
        private String course_pay_price, course_discount_price, course_banner, course_apple_pay_price;
        private Video course_video;

        /**
         * getCoursePrice returns the discounted price and getCourseOldPrice returns the full pay
         * price, both as strings.
         */
        public String getCoursePrice() {
            return course_discount_price;
        }

        public String getCourseOldPrice() {
            return course_pay_price;
        }

        public String getCourseBanner() {
            return course_banner;
        }

        public int getClickCount() {
            return click_num;
        }

        /**
         * Only auth equal to 1 counts as authorized, so 0, 2 or any other value gives false.
         */
        public boolean wasAuthorized() {
            return auth == 1;
        }

        public Video getVideo() {
            return course_video;
        }

        /**
         * Video exposes video_id and video_name as getId and getName.
         */
        public static class Video implements Serializable {
            private int video_id;
            private String video_name;

            public int getId() {
                return video_id;
            }

            public String getName() {
                return video_name;
            }
        }
    }

    public static class Popup implements Serializable {
        private int status;
        private String cover, url_type;
        private Map<String, String> url_param;

        /**
         * status is returned raw, and nothing here decides which values mean the popup should
         * show.
         */
        public int getStatus() {
            return status;
        }

        public String getCover() {
            return cover;
        }

        public String getUrlType() {
            return url_type;
        }

        public Map<String, String> getUrlParam() {
            return url_param;
        }
    }

    /**
     * Menu is private to IndexData and declares only fields.
     */
    private static class Menu implements Serializable {
        private String name, thumb, url_value;
        private int url_type;
    }
}
