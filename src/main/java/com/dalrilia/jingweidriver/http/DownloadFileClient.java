/*
 * Wraps an Aria download. The constructor registers the client with Aria, ready builds a target
 * for a URL and file path, and startDownload creates the task. Aria then reports progress,
 * completion and failure through the proxy into running, taskComplete and taskFail, which pass
 * them to the DownloadListener if one is set. Call ready before startDownload, and call unregister
 * when done to undo the registration.
 */
package com.dalrilia.jingweidriver.http;

import android.content.Context;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.task.DownloadTask;

import java.io.File;
import java.text.DecimalFormat;

public class DownloadFileClient {

    private static final String TAG = "DownloadFileClient";
    private HttpBuilderTarget target;
    private File downloadFile;
    private DownloadListener listener;
    private long taskId;
    private String url;

    public DownloadFileClient(Context mContext) {
        Aria.download(this).register();
        // Turns on speed conversion so that getConvertSpeed in running returns a string already
        // formatted with units.
        Aria.get(mContext).getDownloadConfig().setConvertSpeed(true);
    }

    public void ready(String url, String filePath, String fileName) {
        Log.d(TAG, "ready: 创建任务");
        downloadFile = new File(filePath, fileName);
        target = Aria.download(this).load(url).setFilePath(downloadFile.getAbsolutePath(), true);
    }

    public void startDownload() {
        // target is only set by ready, so calling this first throws a NullPointerException.
        taskId = target.create();
    }

    void running(DownloadTask task) {
        int p = task.getPercent();    //任务进度百分比
        Log.d(TAG, "running: " + p);
        String currentSize = task.getConvertCurrentProgress();   //当前进度
        String speed = task.getConvertSpeed();  //获取转换单位后的下载速度
        if (listener != null) {
            listener.onProgress(p, currentSize, speed, getFileSizeDescription(task.getFileSize()));
        }
    }

    public void unregister() {
        Aria.download(this).unRegister();
    }

    void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态
        if (listener != null) {
            listener.onComplete(new File(task.getFilePath()));
        }
    }

    void taskFail(DownloadTask task, Exception e) {
        //在这里处理任务失败的状态
        Log.d(TAG, "taskFail: 下载失败");
        if (listener != null) {
            listener.onFail(e);
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Picks the largest unit the size reaches and keeps one decimal: 1536 gives 1.5KB, 1572864
     * gives 1.5MB, 512 stays 512B, and zero or negative gives 0B.
     */
    private String getFileSizeDescription(long size) {
        StringBuilder bytes = new StringBuilder();
        // The pattern keeps one decimal and follows the default locale, so the decimal separator
        // may be a comma.
        DecimalFormat format = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0 * 1024.0));
            bytes.append(format.format(i)).append("GB");
        } else if (size >= 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0));
            bytes.append(format.format(i)).append("MB");
        } else if (size >= 1024) {
            double i = (size / (1024.0));
            bytes.append(format.format(i)).append("KB");
        } else if (size <= 0) {
            bytes.append("0B");
        } else {
            bytes.append((int) size).append("B");
        }
        return bytes.toString();
    }

    public interface DownloadListener {
        void onProgress(int progress, String currentProgress, String speed, String totalSize);

        void onComplete(File file);

        void onFail(Exception e);
    }
}
