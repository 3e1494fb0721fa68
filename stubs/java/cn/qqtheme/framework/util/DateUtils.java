// Stand-in for AndroidPicker's DateUtils: two-digit padding of a number.
package cn.qqtheme.framework.util;

public class DateUtils {
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
