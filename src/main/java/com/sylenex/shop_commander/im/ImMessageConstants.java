/*
 * Integer codes grouped by prefix for live room actions, target kinds and message kinds. Values
 * repeat across groups, so a number only means something once its group is known: 7 is both
 * IM_MESSAGE_TYPE_PAYMENT and LIVE_MESSAGE_TYPE_ANNOUNCEMENT.
 */
package com.sylenex.shop_commander.im;

public interface ImMessageConstants {
    int ACTION_TYPE_ENTER_LIVE_ROOM = 0;
    int ACTION_TYPE_EXIT_LIVE_ROOM = 1;
    int TARGET_TYPE_PERSON = 0;
    int TARGET_TYPE_GROUP = 1;
    int TARGET_TYPE_LIVE = 2;
    int LIVE_MESSAGE_TYPE_TEXT = 0;
    int IM_MESSAGE_TYPE_TEXT = 0;
    int IM_MESSAGE_TYPE_PIC = 1;
    int IM_MESSAGE_TYPE_COURSE = 6;
    int IM_MESSAGE_TYPE_PAYMENT = 7;
    int LIVE_MESSAGE_TYPE_ANNOUNCEMENT = 7;
    int LIVE_MESSAGE_TYPE_COME_IN = 8;
    int LIVE_MESSAGE_TYPE_RED_FLOWER = 9;
    int LIVE_MESSAGE_TYPE_LIVE_ENDED = 10;
}
