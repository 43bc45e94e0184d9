/*
 * Holds a list of Study entries, each with an id, a thumbnail and a nested Video carrying its own
 * id and name. Study ids and Video ids come from separate fields.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

public class StudiesData {

    private List<Study> list;

    public static class Study implements Serializable {

        // 课程id
        private int id;
        private String thumb;
        private Video video_data;

        public int getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public Video getVideo() {
            return video_data;
        }

        /**
         * A non-static inner class, so each Video holds a reference to its enclosing Study, and
         * serializing a Video also writes that Study.
         */
        public class Video implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public List<Study> getList() {
        return list;
    }
}
