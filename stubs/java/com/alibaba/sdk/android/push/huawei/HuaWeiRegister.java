// Stand-in for Alibaba Cloud push's Huawei channel: no vendor channel here, notices go through CloudPushService.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
