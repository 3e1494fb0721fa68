/*
 * Date and time helpers built on SimpleDateFormat and Calendar, using the default locale and time
 * zone. They parse strings into epoch milliseconds, format milliseconds or Dates, and build
 * Chinese labels for weekdays, today, yesterday and tomorrow, ages and durations. Converting a
 * string from one format to another goes through getTimestamp and then formatDate. The server
 * clock is the device time minus AppConfig.serviceTimeCheck. Each call creates its own formatter
 * or Calendar, so calls share no parsing state.
 */
package com.dalrilia.jingweidriver.util;

import android.text.TextUtils;

import com.dalrilia.jingweidriver.app.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class TimeUtils {

    /**
     * 时间格式
     */
    public enum Style {
        /**
         * Every style with an hour uses HH, a 24-hour field.
         */
        YEAR("yyyy"), MONTH("yyyy-MM"), DAY("yyyy-MM-dd"), HOUR("yyyy-MM-dd HH"), MINUTE("yyyy-MM-dd HH:mm"), SECOND("yyyy-MM-dd HH:mm:ss");

        /**
         * A SimpleDateFormat pattern, read directly by the methods below.
         */
        String format;

        Style(String format) {
            this.format = format;
        }
    }

    /**
     * 将时间按指定格式转为另一种时间格式 默认传入的时间格式
     *
     * @param time          时间字符串
     * @param targetFormat  指定的时间格式
     */
    public static String conversionFormat(String time, String targetFormat) {
        // The source format defaults to DAY, so time must start with yyyy-MM-dd text;
        // DateFormat.parse(String) does not need to use the whole string.
        return conversionFormat(time, targetFormat, Style.DAY.format);
    }

    /**
     * 将时间转为另一种格式
     *
     * @param time          时间字符串
     * @param targetFormat  指定的时间格式
     * @param sourceFormat  传入的时间字符串的格式
     */
    public static String conversionFormat(String time, String targetFormat, String sourceFormat) {
        // If parsing fails, getTimestamp gives 0, and the result is the epoch instant formatted in
        // targetFormat.
        return formatDate(getTimestamp(time, sourceFormat), targetFormat);
    }

    public static long getTimestamp(String time) {
        return getTimestamp(time, Style.SECOND.format);
    }

    public static long getTimestamp(String time, String style) {
        SimpleDateFormat formatter = new SimpleDateFormat(style, Locale.getDefault());
        try {
            Date date = formatter.parse(time);
            // A ParseException falls through to the return of 0 below.
            return date.getTime();
        } catch (ParseException e) {
        }
        return 0;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 返回指定时间的星期
     */
    public static String getWeek(long dateMills) {
        // Today is checked first, so the current day reads 今天 instead of its weekday name.
        if (isToday(dateMills)) { return "今天"; }
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateMills);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 indexes weeks from
        // 周日. For example, Wednesday is 4, which gives index 3 and 周三.
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weeks[week_index];
    }

    /**
     * 判断是否是今天
     */
    public static boolean isToday(long time) {
        Date currentDate = Calendar.getInstance().getTime();
        // Both instants are formatted as yyyyMMdd and compared as strings. The test is therefore
        // the same calendar day in the default zone, not a 24-hour window.
        String currentStr = formatDate(currentDate, "yyyyMMdd");
        String targetStr = formatDate(time, "yyyyMMdd");
        return currentStr.equals(targetStr);
    }

    /**
     * 返回大概的时间
     * eg. 6月12日(周三)17:10
     */
    public static String getDateWeekTime(long time) {
        // The month is unpadded (M) while the day is padded (dd), so the ninth renders as 09日. On
        // the current day, the parentheses hold 今天.
        return formatDate(time, "M月dd日") + "(" + getWeek(time) + ")" + formatDate(time, "HH:mm");
    }

    /**
     * 获取服务器时间
     */
    public static long getServiceCurrentTime() {
        // Server time equals device time minus serviceTimeCheck, so that value is device time
        // minus server time in milliseconds; a positive value means the device clock is ahead.
        return getCurrentTime() - AppConfig.serviceTimeCheck;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String currentDate() {
        return currentDate(Style.SECOND.format);
    }

    public static String currentDate(Style style) {
        return currentDate(style.format);
    }

    public static String currentDate(String style) {
        return formatDate(new Date(currentTimeMillis()), style);
    }

    /**
     * 根据生日时间计算年龄
     *
     * @param birthTimeMillis 生日毫秒数
     */
    public static int getAge(long birthTimeMillis) {
        // Counts completed years: the year difference, less one if the birth month and day have
        // not yet come this year.
        int age = 0;
        Date birthay = new Date(birthTimeMillis);
        Calendar cal = Calendar.getInstance();

        Calendar today = Calendar.getInstance();
        cal.setTime(birthay);

        int birthdayYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1; the code only compares these values against
        // today's.
        int birthdayMonth = cal.get(Calendar.MONTH) + 1;
        int birthdayDay = cal.get(Calendar.DAY_OF_MONTH);

        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH) + 1;
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        // 生日年份不早于今年时年龄为 0
        if (todayYear > birthdayYear) {
            // Example: someone born on day 20 of month 8, checked 30 years later on day 19 of
            // month 8, gets 30 here, and the earlier day in the same month cuts it to 29.
            age = todayYear - birthdayYear;

            if (todayMonth < birthdayMonth) {
                age--;
            } else if (todayMonth == birthdayMonth) {
                if (todayDay < birthdayDay) {
                    age--;
                }
            }
        }
        return age;
    }

    /**
     * 时间转时间格式字符串
     */
    public static String formatDate(Date date, String format) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 格式化时间
     */
    public static String formatDate(String format) {
        return formatDate(getCurrentTime(), format);
    }

    /**
     * 格式化时间
     */
    public static String formatServiceDate(String format) {
        // Same as formatDate(String), but it uses the server-adjusted clock from
        // getServiceCurrentTime.
        return formatDate(getServiceCurrentTime(), format);
    }

    /**
     * 格式化时间
     *
     * @param date   时间戳
     */
    public static String formatDate(long date, String format) {
        return formatDate(new Date(date), format);
    }

    /**
     * 格式化时间
     *
     * @param date   时间戳
     */
    public static String formatDate(long date) {
        return formatDate(new Date(date), Style.SECOND.format);
    }

    /**
     * 具体的描述
     */
    public static String descriptiveData(long milliTime) {
        // desc stays null unless the time falls yesterday, today or tomorrow. In that case the
        // full date-time pattern is used and no label is added.
        String desc = null;
        String format = "HH:mm:ss";
        Calendar currentCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliTime);
        if (currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            // c is today's day-of-year minus the target's, and it is computed only within the same
            // year. For example, today 100 and target 99 give c = 1, which yields 昨天. Times in
            // other years always get the full yyyy-MM-dd HH:mm:ss form.
            int c = currentCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            if (c == -1) {
                desc = "明天";
            } else if (c == 0) {
                desc = "今天";
            } else if (c == 1) {
                desc = "昨天";
            } else {
                format = "yyyy-MM-dd HH:mm:ss";
            }
        } else {
            format = "yyyy-MM-dd HH:mm:ss";
        }


        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String dateFormat = sdf.format(calendar.getTime());
        if (!TextUtils.isEmpty(desc)) {
            // The label and the time are joined with a space, for example 今天 08:05:00.
            dateFormat = desc + " " + dateFormat;
        }
        return dateFormat;
    }

    /**
     * 将时间格式更换
     *
     * @param time         时间字符串
     * @param newFormatter 新的时间格式
     */
    public static String dateFormatChange(String time, String newFormatter) {
        // The source pattern is detected from the string's shape. Unrecognised strings, and
        // strings already in newFormatter, are returned unchanged.
        String oldFormatter = getDatetimeFormat(time);
        if (TextUtils.isEmpty(oldFormatter)) {
            return time;
        }
        if (oldFormatter.equals(newFormatter)) {
            return time;
        } else {
            // Example: a yyyy-MM-dd HH:mm:ss string with newFormatter yyyy-MM-dd is parsed to
            // milliseconds and formatted back as just its date part.
            return conversionFormat(time, newFormatter, oldFormatter);
        }
    }

    /**
     * 获取时间字符串的时间格式
     */
    public static String getDatetimeFormat(String time) {
        // trim() throws on null, so time must not be null. Each pattern must match the whole
        // trimmed string, so a date alone with no time part matches none of them.
        time = time.trim();
        // 匹配 yyyy-MM-dd HH:mm:ss
        String datetimeFormatter1 = "[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}";
        // 匹配 yyyy-MM-dd HH:mm
        String datetimeFormatter2 = "[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}";
        // 匹配 HH:mm:ss
        String datetimeFormatter3 = "[0-9]{2}:[0-9]{2}:[0-9]{2}";
        if (Pattern.compile(datetimeFormatter1).matcher(time).matches()) {
            return Style.SECOND.format;
        } else if (Pattern.compile(datetimeFormatter2).matcher(time).matches()) {
            return Style.MINUTE.format;
        } else if (Pattern.compile(datetimeFormatter3).matcher(time).matches()) {
            // A time-only string maps to a pattern with no Style constant. Parsing it yields that
            // clock time on the epoch's first day in the default zone.
            return "HH:mm:ss";
        }
        // An empty string means no pattern matched; dateFormatChange checks for it with
        // TextUtils.isEmpty.
        return "";
    }

    /**
     * 获取时间段
     *
     * @param amount        递增的 Calendar 字段
     */
    public static List<Long> getSectionTime(long time, long days, int amount) {
        Calendar instance;
        List<Long> times = new ArrayList<>();
        // Returns days entries, where entry n is time advanced by n units of the Calendar field
        // amount, and entry 0 is time itself. Zero or negative days give an empty list.
        for (int n = 0; n < days; n++) {
            // Each entry starts from a fresh Calendar set to time, so the additions do not build
            // on each other.
            instance = Calendar.getInstance();
            instance.setTimeInMillis(time);
            // Calendar.add handles month and year rollover and daylight-saving shifts, so entries
            // for DAY_OF_YEAR may not be exactly 24 hours apart.
            instance.add(amount, n);
            times.add(instance.getTimeInMillis());
        }
        return times;
    }

    /**
     * 获取从现在起一周内每天的时间
     */
    public static List<Long> getNextOneWeekTimes() {
        // Seven entries: now, then the same clock time on each of the next six days.
        return getSectionTime(System.currentTimeMillis(), 7, Calendar.DAY_OF_YEAR);
    }

    /**
     * 描述时间
     */
    public static String getDepictTimeSecond(long duration) {
        // duration is in seconds and is truncated to whole minutes. For example, 5400 s is 90 min
        // and gives 1小时30分钟, exactly 1800 s gives 半小时, and 59 s gives 不足1分钟.
        long minute = duration / 60;
        if (minute < 1L) return "不足1分钟";
        else if (minute > 0 && minute < 60L) {
            if (minute == 30) {
                return "半小时";
            }
            return minute + "分钟";
        } else if (minute >= 60L && minute < 1440L) return minute / 60L + "小时" + minute % 60L + "分钟";
        else if (minute >= 1440L) {
            // Exactly 1440 minutes gives 1天. Otherwise, 1500 min gives hour 25 and day 1, and the
            // result is 1天1小时0分钟.
            if (minute == 1440L) {
                return (minute / 60) / 24 + "天";
            }
            long hour = minute / 60;
            long day = hour / 24;
            return day + "天" + hour % 24 + "小时" + minute % 60 + "分钟";
        }
        return "";
    }

}
