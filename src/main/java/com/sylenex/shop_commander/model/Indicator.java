/*
 * Builds one Indicator per picture, each carrying a checked flag, and marks the first one checked
 * so that the selection starts on item zero.
 */
package com.sylenex.shop_commander.model;

import java.util.ArrayList;

public class Indicator {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static ArrayList<Indicator> getIndicators(int pictureCount) {
        ArrayList<Indicator> indicators = new ArrayList<>();
        // This check guards get(0): a count of 0 returns an empty list untouched, while a count of
        // 3 yields checked, unchecked, unchecked.
        if (pictureCount != 0) {
            for (int i = 0; i < pictureCount; i++) {
                indicators.add(new Indicator());
            }
            indicators.get(0).setChecked(true);
        }
        return indicators;
    }
}
