/*
 * Callback with one method reporting a boolean version-update result.
 */
package com.dalrilia.jingweidriver.app;

public interface OnVersionUpdateListener {
    void onUpdate(boolean result);
}
