package com.tm.match.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期字符串转时间戳（毫秒）。
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳，格式不对时返回 0。
     */
    public static long dateToTimeStamp(String date) {
        return parse("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * "yyyy-MM-dd" 转毫秒时间戳（当天零点），格式不对时返回 0。
     */
    public static long dateToTimeStamp2(String date) {
        return parse("yyyy-MM-dd", date);
    }

    private static long parse(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
