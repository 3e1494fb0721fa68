/*
 * Process-wide singleton for the login session. The token, uid and LoginUser are persisted as JSON
 * under "data" in the "user" preferences and restored by the constructor. initUser writes them and
 * signOut clears them and stops tracking. The home model, driver info, terminal id and track id
 * live only in memory, so they are gone after a process restart until set again.
 */
package com.dalrilia.jingweidriver.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalrilia.jingweidriver.bean.DriverInfoModel;
import com.dalrilia.jingweidriver.bean.HomeModel;
import com.dalrilia.jingweidriver.bean.LoginUser;
import com.dalrilia.jingweidriver.map.TrackFactory;

public class UserConfig {
    /**
     * volatile plus the double-checked lock in getInstance ensure concurrent first calls share one
     * instance.
     */
    private static volatile UserConfig config;
    private String token = "";
    private String uid = "0";
    private LoginUser user;
    private SharedPreferences sp;
    private SharedPreferences device;
    private HomeModel homeModel;
    private DriverInfoModel driverInfo;
    private long terminalId;
    private long trackId;

    public static UserConfig getInstance() {
        if (config == null) {
            synchronized (UserConfig.class) {
                if (config == null) config = new UserConfig();
            }
        }
        return config;
    }

    private UserConfig() {
        // App.getContext() must already be available before the first getInstance call.
        sp = App.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        device = App.getContext().getSharedPreferences("device", Context.MODE_PRIVATE);
        String data = sp.getString("data", null);
        // With nothing saved, token stays "" and isLogin returns false.
        if (TextUtils.isEmpty(data)) return;
        LoginUser user = JSON.parseObject(data, LoginUser.class);
        initUser(user);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    public static String getToken() {
        return getInstance().token;
    }

    public static String getUid() {
        return getInstance().uid;
    }

    /**
     * 初始化用户配置
     * 将用户信息缓存到本地
     */
    public void initUser(LoginUser user) {
        sp.edit()
                .putString("data", JSON.toJSONString(user))
                .apply();
        // An empty token makes isLogin false even right after this call.
        token = user.getLogin_token();
        uid = user.getLogin_uid();
        this.user = user;
    }

    /**
     * 获取用户工作模式
     */
    public int getWorkState() {
        // Requires a logged-in user: user is null before initUser and again after signOut.
        return user.getWorking_mode();
    }

    public void signOut() {
        sp.edit()
                .remove("data")
                .apply();
        token = "";
        // Resets to the same defaults as the field initializers, so isLogin turns false.
        uid = "0";
        user = null;
        // 关闭鹰眼服务
        TrackFactory.getInstance().stop();
    }

    public void setHomeData(HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    public HomeModel getHomeModel() {
        return homeModel;
    }

    public void setDriverInfo(DriverInfoModel driverInfo) {
        this.driverInfo = driverInfo;
    }

    public DriverInfoModel getDriverInfo() {
        return driverInfo;
    }

    public long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        // An empty string becomes 0, which UserClient treats as no terminal bound; non-numeric
        // text makes Long.valueOf throw.
        this.setTerminalId(TextUtils.isEmpty(terminalId) ? 0 : Long.valueOf(terminalId));
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.setTrackId(TextUtils.isEmpty(trackId) ? 0 : Long.valueOf(trackId));
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }
}
