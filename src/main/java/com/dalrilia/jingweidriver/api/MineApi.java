/*
 * Declares one Retrofit call that posts an empty body and returns the driver's profile inside RB.
 */
package com.dalrilia.jingweidriver.api;

import com.dalrilia.jingweidriver.bean.DriverInfoModel;
import com.dalrilia.jingweidriver.http.RB;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface MineApi {

    //司机信息
    @POST("Driver_Mine/BaseInfo")
    Observable<RB<DriverInfoModel>> loadDriverInfo();


}
