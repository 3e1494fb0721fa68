/*
 * Declares the two Retrofit login calls. sendCode posts a mobile number as its only form field,
 * and loginCode posts every entry of its map as form fields and returns the logged-in user inside
 * RB.
 */
package com.dalrilia.jingweidriver.api;

import com.dalrilia.jingweidriver.bean.LoginUser;
import com.dalrilia.jingweidriver.http.RB;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    //验证码登录
    @FormUrlEncoded
    @POST("Driver_Login/MobileCode")
    Observable<RB<LoginUser>> loginCode(@FieldMap() Map<String, Object> params);

    //发送验证码
    @FormUrlEncoded
    @POST("Driver_Login/SendCode")
    Observable<RB<String>> sendCode(@Field("mobile") String mobile);

}
