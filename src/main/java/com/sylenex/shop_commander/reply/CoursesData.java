package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable: screens save it and pass single courses in arguments.
 */
public class CoursesData implements Serializable {
    private List<Course> list;

    public List<Course> getList() {
        return list;
    }

    public static class Course implements Serializable {
        private int id;
        private String name;
        /**
         * Selection state of the course list, set on the client only.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
