/*
 * Default RequestSub that ignores success data and result info and shows a toast for any non-empty
 * fault message. Subclasses override only what they need.
 */
package com.dalrilia.jingweidriver.http;

import android.content.Context;
import android.text.TextUtils;

import com.dalrilia.jingweidriver.util.ToastUtils;

public abstract class RequestSubResult<T> extends RequestSub<T> {

    public RequestSubResult() {

    }

    public RequestSubResult(Context context) {
        super(context);
    }

    public RequestSubResult(Context context, String title) {
        super(context, title);
    }

    public RequestSubResult(Context context, boolean isShow) {
        // true passes a null context, so no dialog is created; false gives a dialog with no
        // caption.
        super(isShow ? null : context);
    }

    @Override
    protected void onSuccess(T data) {
        //do nothing ...
    }

    @Override
    protected void onFault(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        ToastUtils.show(msg);
    }

    @Override
    protected void onResultInfo(String msg) {
        // do nothing ...
    }

}
