// Stand-in for Aria's NormalTaskListener: the served Aria 3.8.16 names this listener
// AptNormalTaskListener (same methods); the app's generated $$DownloadListenerProxy extends it by this name.
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.task.ITask;

public class NormalTaskListener<TASK extends ITask> extends AptNormalTaskListener<TASK> {
}
