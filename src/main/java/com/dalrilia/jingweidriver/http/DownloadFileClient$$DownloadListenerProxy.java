/*
 * Forwards Aria's running, complete and fail download callbacks to the DownloadFileClient passed
 * to setListener.
 */
package com.dalrilia.jingweidriver.http;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadFileClient$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

     private DownloadFileClient obj;

     @Override
     public void onTaskRunning(DownloadTask task) {
         obj.running(task);
     }

     @Override
     public void onTaskComplete(DownloadTask task) {
         obj.taskComplete(task);
     }

     @Override
     public void onTaskFail(DownloadTask task, Exception e) {
         obj.taskFail(task, e);
     }

     @Override
     public void setListener(Object obj) {
         // Until this is called obj is null, and an argument that is not a DownloadFileClient
         // fails the cast.
         this.obj = (DownloadFileClient) obj;
     }

}
