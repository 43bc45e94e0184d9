package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Chapters of one course. Field names follow CourseVideoPlayingData.Chapter and its Section.
 */
public class CourseChaptersData implements Serializable {
    private List<Chapter> list;

    public List<Chapter> getList() {
        return list;
    }

    public static class Chapter implements Serializable {
        private int id;
        private String name;
        private String index_name;
        private List<Section> video_list;
        /**
         * Selection state of the chapter index, set on the client only.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getIndexName() {
            return index_name;
        }

        public List<Section> getSections() {
            return video_list;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public static class Section implements Serializable {
            private int id;
            private String name;
            private int try_see;
            private int is_must_see;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Non-zero when the section can be watched as a free trial.
             */
            public int canTrial() {
                return try_see;
            }

            public boolean isMajorCourseRequired() {
                return is_must_see != 0;
            }
        }
    }
}
