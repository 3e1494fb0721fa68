/*
 * Abstract base for screen logic. It holds the context and binding passed in by the host Activity
 * and offers helpers to build API interfaces, subscribe requests through the HttpRequest
 * singleton, start screens and finish the host. checkForUpdates fetches the latest published
 * version over OkHttp and shows a loading dialog while it waits. On the UI thread it compares that
 * version with the installed version code and with any version the user deferred, reports the
 * result to the listener, and shows NewVersionDialog when a newer one exists. The host must call
 * onDestroy to drop the AppBus channel keyed by TAG.
 */
package com.dalrilia.jingweidriver.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.OnVersionUpdateListener;
import com.dalrilia.jingweidriver.bean.FirVersion;
import com.dalrilia.jingweidriver.bean.PGYVersion;
import com.dalrilia.jingweidriver.dialog.NewVersionDialog;
import com.dalrilia.jingweidriver.http.HttpRequest;
import com.dalrilia.jingweidriver.http.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ViewModel视图模型基类
 */

public abstract class ViewModel<T extends ViewDataBinding>  extends androidx.lifecycle.ViewModel {
    /**
     * Runtime class name, so each subclass gets its own key; the bus keys this screen's channel
     * by the same name.
     */
    protected final String TAG = this.getClass().getName();
    protected T bind;//视图绑定实例
    protected Context context;//ViewModel持有的上下文实例
    protected Intent intent;//Activity启动携带的意图
    private NewVersionDialog newVersionDialog; //更新版本信息弹窗
    /**
     * Set once by resetVersionDialogLaterClickEvent and checked every time an update dialog is
     * created, so it affects all later dialogs.
     */
    private boolean resetLaterClickEvent = false; //重置稍后点击事件标志


    public ViewModel(Context context, T bind) {
        this.context = context;
        this.bind = bind;
    }

    protected <A> A createApi(Class<A> apiClass) {
        return HttpRequest.getInstance().create(apiClass);
    }

    protected  <M> void call(Observable<M> ob,DisposableObserver<M> disposableObserver) {
        HttpRequest.getInstance().toSubscribe(ob,disposableObserver);
    }

    protected void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Casts context to an Activity, so this needs a ViewModel built with an Activity context;
     * getIntent and the UI-thread post in checkForUpdates need the same.
     */
    protected void finish() {
        ((android.app.Activity) context).finish();
    }

    public Intent getIntent() {
        return ((android.app.Activity) context).getIntent();
    }

    public void startActivity(Class<?> tClass) {
        Intent intent = new Intent(context,tClass);
        this.startActivity(intent);
    }


    protected abstract void initialize();


    @Override
    protected void onCleared() {
        super.onCleared();
    }

    protected void onDestroy() {
        //将页面对应的分发通道也解绑，防止内存泄漏
        AppBus.getInstance().unsubscribe(this);
    }

    /**
     * The listener gets exactly one call in the failure, JSON-error, missing or non-integer version
     * (or empty body) and compared-version cases.
     * The failure callback runs on OkHttp's worker thread, so a listener that touches views must
     * post to the main thread.
     */
    public void checkForUpdates(OnVersionUpdateListener onVersionUpdateListener) {
        //调用fir.im接口
        Request request = new Request.Builder()
                .get()
                .url(System.getProperty("jingwei.fir", "https://api.fir.im/") + "apps/latest/YOUR_FIR_APP_ID?api_token=YOUR_FIR_API_TOKEN")
                .build();

        final LoadingDialog loadingDialog = new LoadingDialog(context,"检查更新");
        loadingDialog.show();

        OkHttpClient okHttpClient = new OkHttpClient();
        // enqueue returns at once and the callbacks arrive on a background thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("mydate","failure");
                onVersionUpdateListener.onUpdate(false);
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                loadingDialog.dismiss();
                if(response.body() == null) {
                    return ;
                }
                // The body is read here, off the UI thread; string() consumes it, so it is read
                // only once and passed to the lambda.
                String responseData = response.body().string();
                Log.i("mydate",responseData);

                //获得newVersion信息 需要在主线程中执行
                ((android.app.Activity) context).runOnUiThread(() -> {
                    try {
                        //fastjson工具可以将json字符串直接转换成对象  底层还是反射的原理
                        FirVersion firVersion = JSONObject.parseObject(responseData, FirVersion.class);

                        // The version field is read as an integer build code so it can be compared
                        // with AppUtils.getAppVersionCode().
                        int vnew = Integer.valueOf(firVersion.getVersion());

                        //获得已选择稍后查看的版本号
                        String isLaterVersion = SPUtils.getInstance("versionUpdate").getString("isLater");

                        // Example: with "12" stored under isLater, a latest version of 12 reports
                        // false even though it is newer. With nothing stored, a latest version of
                        // 13 against an installed 12 reports true and opens the dialog.
                        if(!TextUtils.isEmpty(isLaterVersion) && isLaterVersion.equals(String.valueOf(vnew))) {
                            onVersionUpdateListener.onUpdate(false);
                        }else if(vnew > AppUtils.getAppVersionCode()) {
                            onVersionUpdateListener.onUpdate(true);
                            discoverNewVersion(firVersion);
                        }else {
                            onVersionUpdateListener.onUpdate(false);
                        }
                    } catch (JSONException | NumberFormatException | NullPointerException e) {
                        onVersionUpdateListener.onUpdate(false);
                    }
                });

            }
        });

    }


    /**
     * Kept in a field so the later-click reset can be applied to the dialog just shown.
     */
    private void discoverNewVersion(FirVersion firVersion) {
        newVersionDialog = new NewVersionDialog(context);
        newVersionDialog.setContent(firVersion);
        newVersionDialog.show();
        if(resetLaterClickEvent) {
            newVersionDialog.resetVersionDialogLaterClickEvent();
        }
    }

    protected void resetVersionDialogLaterClickEvent() {
        resetLaterClickEvent = true;
    }

    /**
     * Builds a local dialog that is not stored and ignores resetLaterClickEvent.
     */
    private void discoverNewVersion(PGYVersion newVersion) {
        NewVersionDialog newVersionDialog = new NewVersionDialog(context);
        newVersionDialog.setContent(newVersion);
        newVersionDialog.show();
    }
}
