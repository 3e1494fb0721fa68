/*
 * Declares the Retrofit endpoints behind the driver home screen: home data, going on and off duty,
 * switching between two work modes, binding a track terminal, reporting position and checking for
 * updates. Each method returns an RxJava Observable of the RB wrapper, so no request is sent until
 * something subscribes. Form-encoded methods put their @Field or @FieldMap values in the POST
 * body, and the other methods post an empty body.
 */
package com.dalrilia.jingweidriver.api;

import com.dalrilia.jingweidriver.bean.FirVersion;
import com.dalrilia.jingweidriver.bean.HomeModel;
import com.dalrilia.jingweidriver.bean.PGYVersion;
import com.dalrilia.jingweidriver.http.RB;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AppApi {

    //车队首页
    @POST("Driver_Home/Base")
    Observable<RB<HomeModel>> carpoolHome();


    //开工
    @POST("Driver_Home/GoWork")
    Observable<RB<String>> startWork();


    //收工
    @POST("Driver_Home/GoRest")
    Observable<RB<String>> stopWork();


    //设置工作模式-顺路
    @FormUrlEncoded
    @POST("Driver_Home/ModeSwitchToShare")
    Observable<RB<String>> workModeRoute(@Field("share_absence_days") String serviceTime);


    //设置工作模式-网约
    @POST("Driver_Home/ModeSwitchToExpress")
    Observable<RB<String>> workModeExpress();


    //绑定轨迹终端ID
    @FormUrlEncoded
    @POST("Driver_Home/TrackBind")
    Observable<RB<String>> bindTrackId(@Field("terminal_id")long terminal_id,@Field("track_id") long track_id);


    //上报位置
    @FormUrlEncoded
    @POST("Driver_Position/Driver")
    Observable<RB<String>> locationReport(@FieldMap() Map<String, Object> params);


    //蒲公英版本更新
    @FormUrlEncoded
    @POST
    Observable<RB<PGYVersion>> checkForUpdatesByPgy(@Url String url,@Field("_api_key") String _api_key, @Field("appKey") String appKey, @Field("buildVersion") String buildVersion);

    //fir.im 版本更新
    @GET
    Observable<RB<FirVersion>> checkForUpdatesByFir(@Url String url);

}
