/*
 * Drives AMap's track service through a chain of asynchronous requests: find or create a terminal
 * for the driver, create a track on it if none is stored, start the track service, and then start
 * location gathering. Terminal and track ids are kept in UserConfig, so a later call skips each
 * step whose id is already nonzero. The callbacks call back into the private startTrack to take
 * the next step. The one shared instance must have init called before any other method, because
 * the client exists only after that. queryDistance uses the same client to ask for the distance
 * over a time range and reports through a listener held in a field.
 */
package com.dalrilia.jingweidriver.map;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.manage.ActivityManager;
import com.dalrilia.jingweidriver.ui.main.MainActivity;
import com.dalrilia.jingweidriver.util.ToastUtils;

public class TrackFactory implements OnTrackLifecycleListener, OnTrackListener {
    private static final String TAG = "TrackFactory";

    private static final long TRACK_SERVICE_ID = 59715L;
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";

    private static TrackFactory factory;
    private AMapTrackClient aMapTrackClient;

    /**
     * Counts the retries made after failed terminal queries.
     */
    private int requestCount = 0;
    private OnQueryDistanceListener onQueryDistanceListener;
    /**
     * Holds the prefixed identity so that the asynchronous terminal callbacks can reuse it.
     */
    private String uniqueId;

    private TrackFactory() {
    }

    /**
     * Creates one shared instance on first use, and locks only while it is still null.
     */
    public static TrackFactory getInstance() {
        if (factory == null) {
            synchronized (TrackFactory.class) {
                if (factory == null) factory = new TrackFactory();
            }
        }
        return factory;
    }

    public interface OnQueryDistanceListener {
        void onDistanceCallback(int distance, DistanceResponse distanceResponse);

        void onDistanceFailure(int errorCode, String message);
    }

    /**
     * This must run before startTrack, stop or queryDistance, because those all use the client
     * created here.
     */
    public void init(Context context) {
        aMapTrackClient = new AMapTrackClient(context);
        aMapTrackClient.setInterval(5, 60);//设置采集与上报间隔
        aMapTrackClient.setCacheSize(50);//设置轨迹缓存大小
        aMapTrackClient.setLocationMode(2);//设置定位模式
    }

    /**
     * A stored terminal id of 0 means none is known, so the terminal is looked up by uniqueId
     * first. For example, identity 42 is queried as d42.
     */
    public void startTrack(String identity) {
        uniqueId = "d" + identity;
        if (UserConfig.getInstance().getTerminalId() == 0L) {
            QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(TRACK_SERVICE_ID, uniqueId);
            aMapTrackClient.queryTerminal(queryTerminalRequest, this);
        } else {
            startTrack(UserConfig.getInstance().getTerminalId());
        }
    }

    private void startTrack(long tid) {
        // Saving the id first means later calls, including the one from onAddTrackCallback, skip
        // the terminal lookup.
        UserConfig.getInstance().setTerminalId(tid);
        // With no stored track id, a track is created first. onAddTrackCallback then stores its id
        // and calls back here, and that call takes the start branch.
        if (UserConfig.getInstance().getTrackId() == 0L) {
            AddTrackRequest addTrackRequest = new AddTrackRequest(TRACK_SERVICE_ID, tid);
            aMapTrackClient.addTrack(addTrackRequest, this);
        } else {
            TrackParam trackParam = new TrackParam(TRACK_SERVICE_ID, tid);
            // On Android O and later the service gets a notification built from the current
            // activity, which is null if no activity is current.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                trackParam.setNotification(createNotification());
            }
            trackParam.setTrackId(UserConfig.getInstance().getTrackId());  //若已创建需设置已创建的Trid
            Log.d(TAG, "轨迹服务 轨迹ID: " + trackParam.getTrackId());
            aMapTrackClient.startTrack(trackParam, this);
        }
    }

    public void stop() {
        // Only gathering is stopped here, and its result is just logged in onStopGatherCallback.
        aMapTrackClient.stopGather(this);
    }

    public void queryDistance(long startTime, long endTime, OnQueryDistanceListener listener) {
        // Each call replaces the stored listener, so the answer to an earlier query still in
        // flight reaches this one.
        this.onQueryDistanceListener = listener;
        // The distance is for the terminal id stored in UserConfig over startTime to endTime, so
        // an id must already be stored there.
        DistanceRequest distanceRequest = new DistanceRequest(TRACK_SERVICE_ID, UserConfig.getInstance().getTerminalId(),
                startTime, endTime, -1L);
        aMapTrackClient.queryDistance(distanceRequest, this);
    }

    @Override
    public void onBindServiceCallback(int status, String message) {

    }

    @Override
    public void onStartGatherCallback(int errorCode, String message) {
        // Only these two codes are treated as a started gather and announced on AppBus as
        // trackStartSuccess. Any other code is just logged.
        if (errorCode == 2010 || errorCode == 2009) {
            AppBus.getInstance().push("trackStartSuccess", 1, null);
            Log.d(TAG, "定位采集开启成功");
        } else {
            Log.d(TAG, "定位采集启动异常" + message);
        }
    }

    @Override
    public void onStartTrackCallback(int errorCode, String message) {
        // These three codes count as a started track service and lead on to gathering, whose
        // result arrives in onStartGatherCallback.
        if (errorCode == 2005 || errorCode == 2006 || errorCode == 2007) {
            aMapTrackClient.startGather(this);
        } else {
            Log.d(TAG, "轨迹上报服务服务启动异常 errorCode：" + errorCode);
        }
    }

    @Override
    public void onStopGatherCallback(int i, String s) {
        Log.d(TAG, "onStopGatherCallback: "+i+"   "+s);

    }

    @Override
    public void onStopTrackCallback(int i, String s) {

    }

    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
        Log.d(TAG, "查询终端是否已创建: " + queryTerminalResponse.isSuccess());
        // A successful query with a tid of 0 or less means no terminal exists under uniqueId. One
        // is then created, and the chain continues in onCreateTerminalCallback.
        if (queryTerminalResponse.isSuccess()) {
            if (queryTerminalResponse.getTid() <= 0) {
                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(uniqueId, TRACK_SERVICE_ID);
                aMapTrackClient.addTerminal(addTerminalRequest, this);
            } else {
                Log.d(TAG, "tid = " + queryTerminalResponse.getTid());
                startTrack(queryTerminalResponse.getTid());
            }
        } else {
            ToastUtils.show(queryTerminalResponse.getErrorMsg());
            Log.d(TAG, "查询终端失败: " + queryTerminalResponse.getErrorDetail());
            // Each retry restarts from the terminal lookup. Because requestCount starts at 0 and
            // the check allows the values 0, 1 and 2, there are three retries in all.
            if (requestCount < 3) {
                // uniqueId already has the "d" prefix that startTrack(String) adds.
                startTrack(uniqueId.substring(1));
                requestCount++;
                Log.d(TAG, "重新启动猎鹰服务: " + requestCount);
            }
        }
    }

    @Override
    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
        Log.d(TAG, "创建终端: " + addTerminalResponse.isSuccess());
        // A failed creation or a tid that is not positive ends the chain without any further call.
        if (addTerminalResponse.isSuccess()) {
            if (addTerminalResponse.getTid() > 0) {
                Log.d(TAG, "终端ID: " + addTerminalResponse.getTid());
                startTrack(addTerminalResponse.getTid());
            }
        }
    }

    @Override
    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

    }

    @Override
    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
        if (addTrackResponse.isSuccess()) {
            // Storing the new track id makes the next startTrack call take the branch that starts
            // the service.
            UserConfig.getInstance().setTrackId(addTrackResponse.getTrid());
            startTrack(UserConfig.getInstance().getTerminalId());
        } else {
            Log.d(TAG, "创建轨迹ID失败： " + addTrackResponse.getErrorDetail());
        }
    }

    @Override
    public void onDistanceCallback(DistanceResponse distanceResponse) {
        if (distanceResponse.isSuccess()) {
            // The cast narrows the distance to int before it reaches the listener.
            int totalDistance = (int) distanceResponse.getDistance();
            onQueryDistanceListener.onDistanceCallback(totalDistance, distanceResponse);
        } else {
            onQueryDistanceListener.onDistanceFailure(distanceResponse.getErrorCode(), distanceResponse.getErrorMsg());
        }
    }

    @Override
    public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
        Log.d(TAG, "onLatestPointCallback: " + latestPointResponse.getTermainl());
    }

    @Override
    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

    }

    @Override
    public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
        Log.d(TAG, "参数错误的回调: " + paramErrorResponse.getErrorDetail());
    }

    private Notification createNotification() {
        // Uses the foreground activity as the context, and returns no notification when no
        // activity is current.
        Context context = ActivityManager.getInstance().getCurrentActivity();
        if (context == null) {
            return null;
        }
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Low importance keeps the ongoing notification quiet, and Android allows a channel
            // with an existing id to be created again.
            NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "JWDriverTrackService",
                            NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new Notification.Builder(context, CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent nfIntent = new Intent(context, MainActivity.class);
        // These flags make a tap bring an existing MainActivity to the top instead of stacking a
        // new copy.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(ActivityManager.getInstance().getCurrentActivity(), 0,
                nfIntent, 0))
                .setSmallIcon(R.mipmap.driver_logo_small)
                .setContentTitle("经纬出行运行中")
                .setContentText("经纬出行位置服务使用中");
        return builder.build();
    }
}
