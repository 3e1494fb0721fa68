// Stand-in for Alibaba Cloud mobile push: keeps this device's id and bound aliases, and lets a push
// server stand-in deliver a notification for an alias, whose tap opens the named popup activity.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    private final Context context;
    private final String deviceId;
    private final Set<String> aliases = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CloudPushService(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = this.context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        deviceId = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void register(Context context, CommonCallback callback) {
        handler.post(() -> callback.onSuccess(deviceId));
    }

    public void addAlias(String alias, CommonCallback callback) {
        aliases.add(alias);
        handler.post(() -> callback.onSuccess(alias));
    }

    /**
     * Push server side: a notification for {@code alias} that the user taps at once. Opens
     * {@code popupActivity} (an AndroidPopupActivity) with the title, summary and extras; returns
     * false when no alias of this device matches.
     */
    public boolean deliverNotice(String alias, String popupActivity, String title, String summary,
                                 Map<String, String> extras) {
        if (!aliases.contains(alias)) {
            return false;
        }
        Intent intent = new Intent().setClassName(context, popupActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(AndroidPopupActivity.EXTRA_TITLE, title)
                .putExtra(AndroidPopupActivity.EXTRA_SUMMARY, summary)
                .putExtra(AndroidPopupActivity.EXTRA_MAP, new HashMap<>(extras));
        context.startActivity(intent);
        return true;
    }
}
