/*
 * Null-tolerant checks for values that count as empty, plus conversion of a seconds timestamp into
 * display text.
 */
package com.dorromex.nearfriend.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, but "null" only matches exactly, untrimmed and
        // lowercase, so " null " is not empty.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * 空、"[]"（BaseEntity.getData 的空值）或数值 0 都算空
     */
    public static boolean isEmptyContainZero(String str) {
        if (isEmpty(str) || "[]".equals(str.trim())) {
            return true;
        }
        try {
            // Any numeric form of zero counts, e.g. "0.00" or "-0", while text that is not a
            // number, such as "abc", does not.
            return Double.parseDouble(str.trim()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 秒级时间戳转 "yyyy-MM-dd HH:mm"
     */
    public static String stampToDate2(String seconds) {
        if (isEmpty(seconds)) {
            return "";
        }
        try {
            // Seconds are multiplied by 1000 into the milliseconds Date expects, and the result is
            // formatted in the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }
}
