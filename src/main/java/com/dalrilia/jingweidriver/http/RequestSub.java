/*
 * Base RxJava observer for RB responses. When given a context, it shows a LoadingDialog on
 * subscribe. It routes each envelope by its ret code to onSuccess, onFault or a forced sign-out,
 * and dismisses the dialog on completion or error. Subclasses supply the three result callbacks.
 */
package com.dalrilia.jingweidriver.http;

import android.content.Context;

import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.manage.ActivityManager;
import com.dalrilia.jingweidriver.ui.start.StartActivity;

import io.reactivex.observers.DisposableObserver;

public abstract class RequestSub<T> extends DisposableObserver<RB<T>> {

    private Context context;
    private LoadingDialog dialog;
    /**
     * definitionSuccessCode replaces this default and returns this, so it can be chained when
     * subscribing.
     */
    private int successCode = 200;

    public RequestSub() {

    }

    public RequestSub(Context context) {
        this(context, null);
    }

    public RequestSub(Context context, String title) {
        this.context = context;
        if (context != null) {
            dialog = new LoadingDialog(context, title);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLoadingDialog();
    }

    public RequestSub<T> definitionSuccessCode(int code) {
        this.successCode = code;
        return this;
    }

    @Override
    public void onNext(RB<T> result) {
        int resultCode = result.ret;
        // The success check comes first, so a success code set to 401 would be treated as success,
        // not as sign-out.
        if (resultCode == successCode) {
            onSuccess(result.data);
            onResultInfo(result.msg);
        } else if (resultCode == 401) {
            // A 401 shows the message, clears the login, opens StartActivity and then calls
            // appExit.
            onFault(result.msg);
            UserConfig.getInstance().signOut();
            ActivityManager.getInstance().startActivity(StartActivity.class);
            ActivityManager.getInstance().appExit();
        } else {
            onFault(result.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Network and HTTP errors go through RequestError, which calls onFault with a message
        // before the dialog closes.
        RequestError.handlingErrors(e, this);
        dismissLoadingDialog();
    }

    @Override
    public void onComplete() {
        dismissLoadingDialog();
    }


    protected abstract void onSuccess(T data);

    protected abstract void onFault(String msg);

    protected abstract void onResultInfo(String msg);

    /**
     * 显示加载提示弹窗
     */
    private void showLoadingDialog() {
        try {
            if (context != null && dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * 加载完成后关闭弹窗
     */
    private void dismissLoadingDialog() {
        try {
            if (context != null && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (NullPointerException e) {

        }
    }

}
