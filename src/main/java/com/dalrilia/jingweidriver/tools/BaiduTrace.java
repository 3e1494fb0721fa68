/*
 * Wraps Baidu's LBS trace client for one entity named after the logged-in uid. The constructor
 * sets a gather interval of 5 and a pack interval of 30, high-accuracy mode and the protocol type,
 * and builds start and stop listeners that only print their results. startTrace and stopTrace pass
 * the shared Trace with those listeners. setOnTrackListener asks the service for the entity's
 * mileage over a time range.
 */
package com.dalrilia.jingweidriver.tools;

import android.content.Context;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.LocationMode;
import com.baidu.trace.OnStartTraceListener;
import com.baidu.trace.OnStopTraceListener;
import com.baidu.trace.OnTrackListener;
import com.baidu.trace.Trace;
import com.dalrilia.jingweidriver.date.Data;

public class BaiduTrace{
    private LBSTraceClient client;
    private long serviceId = 133332;
    /**
     * Built from Data.login_uid when the instance is created, so the uid must be set first; a
     * later login change does not rename the entity.
     */
    private String entityName = "myTrace" + Data.login_uid;
    private int traceType = 2;
    private Trace trace;//轨迹对象
    private OnStartTraceListener startTraceListener;
    private OnStopTraceListener stopTraceListener;
    private int gatherInterval = 5; //定位周期
    private int packInterval = 30;  //打包回传周期

    private int protocolType = 1;

    public BaiduTrace(Context context) {
        // 对象初始化
        client = new LBSTraceClient(context);
        // 轨迹对象初始化
        trace = new Trace(context, serviceId, entityName, traceType);
        //设置采集周期
        client.setInterval(gatherInterval, packInterval);
        client.setLocationMode(LocationMode.High_Accuracy);
        client.setProtocolType(protocolType);
        //开启轨迹服务监听器
        startTraceListener = new OnStartTraceListener() {
            // 开启轨迹服务回调接口（arg0 : 消息编码，arg1 : 消息内容）
            @Override
            public void onTraceCallback(int arg0, String arg1) {
                System.out.println("开启轨迹服务----" + arg0 + "消息内容：" + arg1);
            }

            // 轨迹服务推送接口（用于接收服务端推送消息，arg0 : 消息类型，arg1 : 消息内容）
            @Override
            public void onTracePushCallback(byte arg0, String arg1) {
            }
        };
        //停止轨迹监听器
        stopTraceListener = new OnStopTraceListener() {
            // 轨迹服务停止成功
            @Override
            public void onStopTraceSuccess() {
                System.out.println("轨迹服务停止成功");
            }

            // 轨迹服务停止失败（arg0 : 错误编码，arg1 : 消息内容）
            @Override
            public void onStopTraceFailed(int arg0, String arg1) {
                System.out.println("轨迹服务停止失败---" + arg0 + "错误编码" + arg1);
            }

        };
    }

    /**
     * 调用轨迹服务开启接口（开启轨迹服务）
     */
    public void startTrace() {
        // The outcome arrives in startTraceListener.onTraceCallback, which prints the code and
        // message; pushed messages are ignored.
        client.startTrace(trace, startTraceListener);
    }

    /**
     * 调用轨迹服务停止接口（结束轨迹服务）
     */
    public void stopTrace() {
        // Success or failure is reported to stopTraceListener and is only printed.
        client.stopTrace(trace, stopTraceListener);
    }

    /**
     * queryDistance(查询距离):查询当前entity在指定时间区间内的里程
     * @param start_unix Long
     * @param end_unix   Long
     * @param onTrackListener OnTrackListener
     */
    public void setOnTrackListener(long start_unix, long end_unix, OnTrackListener onTrackListener) {
        // Despite its name, this sends a distance query with denoising and vacuating on, map
        // matching off and driving mode. Both times are narrowed to int, and the result comes back
        // through onTrackListener, not a return value.
        client.queryDistance(
                serviceId,
                entityName,
                1,
                "need_denoise=1,need_vacuate=1,need_mapmatch=0",
                "driving",
                (int) start_unix,
                (int) end_unix,
                onTrackListener);
        System.out.println("serviceId = " + serviceId + "\n");
        System.out.println("entityName = " + entityName + "\n");
        System.out.println("开始时间 = " + start_unix + "\n");
        System.out.println("结束时间 = " + end_unix);
    }

}
