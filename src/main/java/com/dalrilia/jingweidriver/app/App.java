/*
 * Sets up process-wide services when the application starts: push, the shared app client, HTTP,
 * text-to-speech, refresh-layout defaults, tracking, city data, downloads, a pinyin dictionary and
 * crash reporting. It then builds the helper objects that other code reads through public fields.
 * A static self-reference lets getContext hand out the application from anywhere. Push setup runs
 * in every process, but the notification channel and push registration run only in the process
 * named after the package.
 */
package com.dalrilia.jingweidriver.app;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.date.FastCarData;
import com.dalrilia.jingweidriver.http.HttpRequest;
import com.dalrilia.jingweidriver.jpush.JPushUtils;
import com.dalrilia.jingweidriver.manage.CityDataManager;
import com.dalrilia.jingweidriver.map.TrackFactory;
import com.dalrilia.jingweidriver.maptools.MyMsc;
import com.dalrilia.jingweidriver.push.AliPushClient;
import com.dalrilia.jingweidriver.tools.BaiduTrace;
import com.dalrilia.jingweidriver.tts.TripartiteTTS;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends Application {
    private final static String TAG = "MyApp";
    /**
     * Set in onCreate and never cleared. getContext dereferences it, so calling getContext before
     * onCreate throws NullPointerException.
     */
    private static App app;
    /**
     * Created at the end of onCreate, so these fields are still null while the earlier
     * initializers run.
     */
    public MyMsc myMsc;
    public FastCarData fastCarData;
    public JPushUtils mJPushUtils;
    public BaiduTrace baiduTrace;

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: " );
        super.onCreate();
        // Assigned before any initializer runs, so an initializer that calls getContext gets this
        // instance instead of failing.
        app = this;

        initPush();
        // Registers the listener that copies pushed route IDs into AppConfig.processingRouteId.
        AppClient.getInstance().init();
        // The return value is discarded; the call only forces the HTTP singleton to be built now.
        HttpRequest.getInstance();
        TripartiteTTS.getInstance().init(getApplicationContext());

        //下拉刷新加载提示语言
        initSwipeRefreshLayoutHeaderFooter();
        //轨迹
        TrackFactory.getInstance().init(this);
        //地区信息获取
        CityDataManager.getInstance().init();

        //文件下载
        Aria.init(this);

        // Adds a custom mapping so this city name is always spelled CHONG QING SHI, whatever the
        // library would pick for its first character.
        Pinyin.add(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                HashMap<String, String[]> map = new HashMap<String, String[]>();
                map.put("重庆市", new String[]{"CHONG","QING","SHI"});
                return map;
            }
        }); //把自己的词典添加进去

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        myMsc = new MyMsc();
        fastCarData = new FastCarData();
        mJPushUtils = new JPushUtils();

    }

    /**
     * client.init runs in every process of the app. Channel creation and company push registration
     * run only in the main process, and the channel is created first so it exists before
     * registration.
     */
    private void initPush() {
        Log.d(TAG, "initPush: "+Thread.currentThread());
        AliPushClient client = new AliPushClient(this);
        client.init();
        if (isMainProcess()) {
            createNotificationChannel();
            client.registerCompanyPush();
        }
    }

    public static App getContext(){
        return (App) app.getApplicationContext();
    }

    //下拉刷新加载提示语言
    private void initSwipeRefreshLayoutHeaderFooter() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.transparent, R.color.text333);//全局设置主题颜色
            return new ClassicsHeader(context)
                    .setDrawableSize(14)       //设置图片大小
                    .setTextSizeTitle(12)
                    .setTextSizeTime(8);

        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context)
                .setDrawableSize(12)       //设置图片大小
                .setTextSizeTitle(12)//设置文字大小
                .setAccentColorId(R.color.text999)
                .setPrimaryColorId(R.color.transparent));


    }


    /**
     * Runs only on API 26 and above, where notifications need a channel. Re-creating a channel
     * with the same ID later does not change its importance or vibration settings.
     */
    private void createNotificationChannel() {
        //只有在SDK版本为8.0及以上的情况下才可以创建
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel("79", "JwDriverChannel",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("JwDriverDescription");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // No delay, then 200 ms of vibration.
            channel.setVibrationPattern(new long[]{0, 200});
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * True only when a running process has both this pid and a name equal to the package name, so
     * processes with a suffixed name return false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the process list is unavailable or has no entry for this pid.
     */
    public String getCurrentProcessName() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        if(processInfoList == null){
            return null;
        }
        for(ActivityManager.RunningAppProcessInfo process : processInfoList){
            if(process.pid == pid){
                return process.processName;
            }
        }
        return null;
    }
}
