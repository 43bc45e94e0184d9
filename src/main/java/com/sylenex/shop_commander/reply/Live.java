/*
 * Describes one live session with ids, a name, images, a description, a date label and a start
 * status that is compared against the three constants.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;

public class Live implements Serializable {
    /**
     * Values returned by getLiveStatus: 0 means not started, 1 means live now, 2 means ended.
     */
    public static final int STATUS_NOT_STARTED = 0;
    public static final int STATUS_LIVING = 1;
    public static final int STATUS_ENDED = 2;
    private int id, type_id, live_start_status, live_loop_type, live_start_date, live_end_date;
    private String name, avatar, thumb, description, DateText;

    public int getId() {
        return id;
    }

    public int getLiveStatus() {
        return live_start_status;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }

    public String getDateText() {
        return DateText;
    }
}
