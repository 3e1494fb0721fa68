package com.dalrilia.jingweidriver.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Times of the older protocol: Unix stamps in seconds, as text.
 */
public class TimeUtils {

    /**
     * A duration in seconds as words, e.g. "5400" gives 1小时30分钟.
     */
    public static String formatSecond(String seconds) {
        return com.dalrilia.jingweidriver.util.TimeUtils.getDepictTimeSecond(Long.parseLong(seconds));
    }

    public static String timeStampToStr(String timeStamp) {
        return timeStampToStr(timeStamp, "yyyy-MM-dd HH:mm");
    }

    public static String timeStampToStr(String timeStamp, String format) {
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(timeStamp) * 1000));
    }

    public static long getUnixStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * A picked time such as "明天08点10分00" as "yyyy-MM-dd HH:mm:ss"; the day is 今天, 明天 or 后天.
     */
    public static String formatting(String time) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, time.startsWith("明天") ? 1 : time.startsWith("后天") ? 2 : 0);
        return new SimpleDateFormat("yyyy-MM-dd ").format(day.getTime())
                + time.substring(2).replace("点", ":").replace("分", ":");
    }

    /**
     * The date in the given format as a Unix stamp in seconds, or "" if it does not parse.
     */
    public static String date2TimeStamp(String date, String format) {
        try {
            return String.valueOf(new SimpleDateFormat(format).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }
}
