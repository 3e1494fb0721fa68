/*
 * Shows an app update prompt, downloads the new APK into the public Downloads folder and hands it
 * to the system installer. A caller fills the fields through one of the two setContent overloads,
 * whose shared initConfig sets the text, the cancelable state and whether the "later" button
 * shows, and then calls show. show sets the global AppConfig.UPDATING flag. onCancel clears it and
 * unregisters the download client, so closing the dialog by cancel rather than dismiss keeps that
 * state consistent.
 */
package com.dalrilia.jingweidriver.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.bean.FirVersion;
import com.dalrilia.jingweidriver.bean.PGYVersion;
import com.dalrilia.jingweidriver.http.DownloadFileClient;
import com.dalrilia.jingweidriver.util.ToastUtils;
import com.dalrilia.jingweidriver.ui.login.LoginCodeActivity;
import com.dalrilia.jingweidriver.view.ProgressButton;

import java.io.File;

/**
 * 版本更新弹窗
 */
public class NewVersionDialog extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * Used for navigation, the download client and the FileProvider lookup. The not-logged-in
     * "later" path casts it to Activity, so it must be one there.
     */
    private Context context;
    private TextView nvVersion;
    private ProgressButton nvImmediately;
    private TextView nvLater;
    private TextView nvContent;
    /**
     * Stays null until the first tap on update, which is why onCancel checks it.
     */
    private DownloadFileClient client;

    /**
     * Saved as the deferred version when the user taps "later".
     */
    private String versionNo;
    private String versionName;
    private String buildUpdateDescription;
    private String installUrl;
    private boolean isForceUpdate;

    public NewVersionDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_new_version);
        nvVersion = findViewById(R.id.nvVersion);
        nvContent = findViewById(R.id.nvContent);
        nvImmediately = findViewById(R.id.nvImmediately);
        nvLater = findViewById(R.id.nvLater);
        // By default "later" records the deferred version and then leaves the dialog for home or
        // for login, depending on login state.
        nvLater.setOnClickListener(view -> {
            SPUtils.getInstance("versionUpdate").put("isLater", versionNo);
            if (UserConfig.getInstance().isLogin()) {
                AppFactory.toHome(context);
            } else {
                context.startActivity(new Intent(context, LoginCodeActivity.class));
                ((Activity) context).finish();
            }
            // cancel rather than dismiss, so that onCancel runs and clears AppConfig.UPDATING.
            cancel();
        });
        nvImmediately.setOnClickListener(view -> immediatelyUpdate());
        setOnCancelListener(this);
    }

    /**
     * "稍后"只记录跳过的版本并关闭弹窗，不做页面跳转
     */
    public void resetVersionDialogLaterClickEvent() {
        // Replaces the default handler for screens that should stay put: it only records the
        // version and closes.
        nvLater.setOnClickListener(view -> {
            SPUtils.getInstance("versionUpdate").put("isLater", versionNo);
            cancel();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        // Set in onCreate, which runs on the first show. Outside taps never close the prompt, even
        // when it is cancelable.
        setCanceledOnTouchOutside(false);
    }


    private void immediatelyUpdate() {
        // Progress above 0 means a download is running or finished, so repeat taps are ignored.
        // onFail resets it to 0, which lets the user retry.
        if (nvImmediately.getProgress() > 0) {
            return;
        }
        // Once a download starts the user can no longer defer. This also holds if the download
        // later fails.
        nvLater.setVisibility(View.GONE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        client = new DownloadFileClient(context);
        // The file name embeds versionName, so "2.3.1" is saved as JwDriver2.3.1.apk.
        client.ready(installUrl, dir.getAbsolutePath(), "JwDriver" + versionName + ".apk");
        client.setListener(new DownloadFileClient.DownloadListener() {
            @Override
            public void onProgress(int progress, String url, String fileName, String filePath) {
                nvImmediately.setProgress(progress);
            }

            @Override
            public void onComplete(File file) {
                // Forced to 100 so the button reads as complete and the progress guard blocks any
                // further download.
                nvImmediately.setProgress(100);
                installApk(file);
            }

            @Override
            public void onFail(Exception e) {
                nvImmediately.setProgress(0);
                ToastUtils.show("下载失败，请重试");
            }
        });
        client.startDownload();
    }

    /**
     * 安装
     *
     * @param file apk
     */
    private void installApk(File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // Required because context may not be an Activity.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, "com.dalrilia.jingweidriver.driver", file);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(installIntent);
    }

    /**
     * 填写弹窗内容参数
     *
     * @param pgyVersion 蒲公英版本模型
     */
    public void setContent(PGYVersion pgyVersion) {
        // Uses the force flag from the model as it is.
        versionNo = pgyVersion.getBuildVersionNo();
        isForceUpdate = pgyVersion.isNeedForceUpdate();
        versionName = pgyVersion.getBuildVersion();
        buildUpdateDescription = pgyVersion.getBuildUpdateDescription();
        installUrl = pgyVersion.getDownloadURL();
        initConfig();
    }

    /**
     * 填写弹窗内容参数
     *
     * @param firVersion FIR版本模型
     */
    public void setContent(FirVersion firVersion) {
        versionNo = firVersion.getVersion();
        // A force update is inferred from marker text in the changelog. For example, the changelog
        // "强制更新 fix login" gives true, and the description becomes " fix login" after the marker
        // is removed on the line below. An empty changelog gives false and a null description.
        isForceUpdate = !TextUtils.isEmpty(firVersion.getChangelog()) && firVersion.getChangelog().contains("强制更新");
        versionName = firVersion.getVersionShort();
        buildUpdateDescription = TextUtils.isEmpty(firVersion.getChangelog()) ? null : firVersion.getChangelog().replace("强制更新", "");
        installUrl = firVersion.getInstallUrl();
        initConfig();
    }

    private void initConfig() {
        // A forced update blocks the back key as well as the "later" button.
        setCancelable(!isForceUpdate);
        nvVersion.setText("v" + versionName);
        if (!TextUtils.isEmpty(buildUpdateDescription)) {
            nvContent.setText(buildUpdateDescription);
        } else {
            // Fallback text used when the description is null or empty.
            nvContent.setText("发现新版本：v" + versionName + "，请及时更新");
        }
        if (isForceUpdate) {
            // This only ever hides the button. A later non-forced setContent does not show it
            // again.
            nvLater.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Only onCancel resets this flag.
        AppConfig.UPDATING = true;
        Window window = getWindow();
        if (window == null) return;
        // Runs after super.show, when the window exists, to stretch the dialog to full width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        AppConfig.UPDATING = false;
        if (client != null) {
            client.unregister();
        }
    }

}
