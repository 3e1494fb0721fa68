/*
 * Shows short toasts through the application context, so callers need no activity.
 */
package com.dalrilia.jingweidriver.util;

import android.widget.Toast;

import com.dalrilia.jingweidriver.app.App;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
