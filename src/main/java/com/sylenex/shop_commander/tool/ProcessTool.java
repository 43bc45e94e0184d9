/*
 * Looks up a process name by reading the first line of its /proc cmdline entry.
 */
package com.sylenex.shop_commander.tool;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessTool {

    public static String getProcessName(int pid) {
        String line = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            line = reader.readLine();
            // Trim also removes leading or trailing NUL bytes, since it strips every character up
            // to space; a null or empty line is returned as is.
            if (!TextUtils.isEmpty(line))
                line = line.trim();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Any failure yields null; the reader is still closed in finally.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
