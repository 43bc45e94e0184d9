/*
 * Converts date strings between patterns and formats timestamps. Each call builds a new
 * SimpleDateFormat with the default locale and time zone.
 */
package com.sylenex.shop_commander.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * 日期格式工具类
 */
public class DateFormatter {

    /**
     * 将日期字符串转换为指定格式
     *
     * @param date          日期字符串
     * @param inputPattern  输入格式
     * @param outputPattern 输出格式
     * @return 处理后结果
     */
    public static String format(String date, String inputPattern, String outputPattern) {
        try {
            SimpleDateFormat inputFormat = createSimpleDateFormat(inputPattern);
            SimpleDateFormat outputFormat = createSimpleDateFormat(outputPattern);
            // Text that does not match inputPattern throws ParseException, which becomes an empty
            // string. An invalid pattern throws IllegalArgumentException, which is not caught.
            return outputFormat.format(Objects.requireNonNull(inputFormat.parse(date)));
        } catch (ParseException e) {
            return "";
        }
    }

    public static String timestampToString(int timestamp, String patter) {
        // Treats the int as seconds. Multiplying by 1000L forces long arithmetic, since 1600000000
        // * 1000 would overflow an int.
        return timestampToString(timestamp * 1000L, patter);
    }

    /**
     * 根据指定pattern将时间戳处理为时间格式字符串
     *
     * @param timestamp 时间戳，毫秒
     * @param patter    日期格式
     * @return 时间格式字符串
     */
    public static String timestampToString(long timestamp, String patter) {
        SimpleDateFormat df = createSimpleDateFormat(patter);
        return df.format(new Date(timestamp));
    }

    private static SimpleDateFormat createSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }
}
