/*
 * Turns a request Throwable into a user-facing Chinese message by exception type or HTTP status
 * and logs each error. Non-empty messages are passed to a RequestSub's onFault.
 */
package com.dalrilia.jingweidriver.http;

import android.text.TextUtils;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class RequestError {

    public static void handlingErrors(Throwable e, RequestSub sub) {
        String result = analysisError(e);
        // Every branch sets a non-empty text, so result is null only if classification itself
        // throws.
        if(TextUtils.isEmpty(result)) return;
        sub.onFault(result);
    }

    /**
     * 处理异常
     *
     * @param e      异常
     */
    public static String analysisError(Throwable e) {
        String result = null;
        try {
            if (e instanceof SocketTimeoutException) {
                result = "请求超时";
            } else if (e instanceof ConnectException) {
                result = "网络连接超时";
            } else if (e instanceof SSLHandshakeException) {
                result = "安全证书异常";
            } else if (e instanceof HttpException) {
                // Only 504 and 404 get their own text; any other HTTP status falls to a generic
                // failure message.
                int code = ((HttpException) e).code();
                if (code == 504) {
                    result = "网络异常，请检查您的网络状态";
                } else if (code == 404) {
                    result = "请求的地址不存在";
                } else {
                    result = "请求失败";
                }
            } else if (e instanceof UnknownHostException) {
                result = "域名解析失败";
            } else {
                // A null message still yields the non-empty text error:null, so onFault is
                // reached.
                result = "error:" + e.getMessage();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
        }
        return result;
    }

}
