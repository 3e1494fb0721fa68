/*
 * Checks form input held in TextViews or strings. When a check fails, it shows the given error as
 * a toast through ToastUtils and returns false. The varargs notEmpty uses each view's hint as its
 * error message.
 */
package com.dalrilia.jingweidriver.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Testing {

    public static boolean notEmpty(TextView...nullTextViews){
        for (int i = 0; i < nullTextViews.length; i++){
            // The loop returns at the first empty view, so at most one toast is shown per call.
            if (!notEmpty(nullTextViews[i],nullTextViews[i].getHint().toString())){
                return false;
            }
        }
        return true;
    }

    /**
     * 判断控件是否为空
     */
    public static boolean notEmpty(TextView textView, String error){
        return notEmpty(textView.getText().toString(), error);
    }

    /**
     * 判断控件是否为空
     */
    public static boolean notEmpty(String value, String error){
        if (Testing.isEmpty(value)){
            // A null or empty error suppresses the toast, but the check still fails.
            if (!isEmpty(error)){
                ToastUtils.show(error);
            }
            return false;
        }
        return true;
    }
    /**
     * 判断控件内容是否为手机号码
     */
    public static boolean isMobile(TextView textView, String error){
        if (Testing.isMobile(textView.getText())){
            return true;
        }
        // Unlike notEmpty, this shows the error without first checking whether it is empty.
        ToastUtils.show(error);
        return false;
    }
    /**
     * 匹配手机号码：1开头，后跟10位数字
     */
    public static boolean isMobile(CharSequence str) {
        // The pattern needs a 1 followed by exactly ten digits, 11 characters in all. matches()
        // tests the whole input, so spaces, dashes or a leading plus sign make the check fail.
        String regExp = "^[1][0-9]{10}";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 判断 str 的长度 是否为 length
     */
    public static boolean length(String str, int length) {
        // Null or empty input is rejected before its length is read, so length of an empty string
        // against 0 is false.
        if(isEmpty(str))return false;
        if(str.length() == length)
            return true;
        else
            return false;
    }


}
