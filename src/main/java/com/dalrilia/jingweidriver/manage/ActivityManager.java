package com.dalrilia.jingweidriver.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.dalrilia.jingweidriver.app.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens in the order they were created; the last one is the current screen.
 */
public class ActivityManager {

    private static ActivityManager manager;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManager getInstance() {
        if (manager == null) {
            manager = new ActivityManager();
        }
        return manager;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    /**
     * Drops the screen from the list and closes it if it is still open.
     */
    public void finish(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * The screen added last, or null when none is open.
     */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Starts from the current screen, or from the app context in a new task when none is open.
     */
    public void startActivity(Class<?> tClass) {
        Context context = getCurrentActivity();
        if (context == null) {
            context = App.getContext();
        }
        Intent intent = new Intent(context, tClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Closes every open screen and then ends the process, once the caller's next steps (the screen
     * that sign-out opens) have run; that screen starts in a new process.
     */
    public void appExit() {
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> Process.killProcess(Process.myPid()));
    }
}
