/*
 * Carries one count, num, which is read through getNumberOfLine.
 */
package com.sylenex.shop_commander.reply;

public class MarkAsAllReadData {
    private int num;

    public int getNumberOfLine() {
        return num;
    }
}
