package com.sylenex.shop_commander.custom_view;

public class Utils {

    /**
     * Shared-element name of the picture at position in the item at itemPosition.
     */
    public static String getNameByPosition(int itemPosition, int position) {
        return "image_" + itemPosition + "_" + position;
    }
}
