// Stand-in for Alibaba Cloud push's Xiaomi channel: no vendor channel here, notices go through CloudPushService.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
