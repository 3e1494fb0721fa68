/*
 * Sets up the Alibaba cloud push channel for the app and keeps its device id in AppConfig for the
 * rest of the app to read. After init has run, it listens on AppBus for alias-update events and
 * registers each alias with the same push service. The alias subscription is created inside init,
 * right after pushService is assigned, so the handler always has a service to call.
 * registerCompanyPush is separate and adds the Xiaomi and Huawei vendor channels.
 */
package com.dalrilia.jingweidriver.push;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.AppConfig;

/**
 * 阿里推送管理类
 */
public class AliPushClient
{
    private static final String TAG = "AliPushClient";
    private CloudPushService pushService;
    private Application application;

    public AliPushClient(Application application)
    {
        this.application = application;
    }

    public void init()
    {
        PushServiceFactory.init(application);
        pushService = PushServiceFactory.getCloudPushService();
        // The id is read straight after factory init, before the register call below has reported
        // back.
        AppConfig.aliDeviceId = pushService.getDeviceId();/*获取本机通信id*/
        
        // The outcome of channel registration is only logged; init returns before either callback
        // runs.
        pushService.register(application, new CommonCallback()
        {
            @Override
            public void onSuccess(String s)
            {
                Log.d(TAG, "init cloudchannel success：" + s);
            }

            @Override
            public void onFailed(String s, String s1)
            {
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
            }
        });
        //订阅事件
        AppBus.getInstance().subscribe(this, "更新推送别名", (type, object) ->
        {
            //设置通过别名
            String alias = "d" + object;
            // The alias is the letter d followed by the event payload's string form, e.g. a
            // payload of 1024 gives "d1024".
            pushService.addAlias(alias, new CommonCallback()
            {
                @Override
                public void onSuccess(String s)
                {
                    Log.d(TAG, "onSuccess: 设置别名成功");
                    
                }
    
                @Override
                public void onFailed(String s, String s1)
                {
                }
            });
        });
    }

    /*注册各厂商推送*/
    public void registerCompanyPush()
    {
        /*小米推送*/
        MiPushRegister.register(application, "YOUR_MIPUSH_APP_ID",
                "YOUR_MIPUSH_APP_KEY");
        /*华为推送*/
        HuaWeiRegister.register(application);
        
    }
}
