package com.sylenex.shop_commander.custom_view;

import android.graphics.Color;

public class ColorUtil {

    /**
     * 0xFF123456 gives "#FF123456", a form Color.parseColor reads.
     */
    public static String int2Hex(int color) {
        return String.format("#%08X", color);
    }

    public static int hex2Int(String hex) {
        return Color.parseColor(hex);
    }
}
