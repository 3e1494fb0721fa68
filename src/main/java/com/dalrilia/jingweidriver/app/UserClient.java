/*
 * Loads the driver's home data after login and sends the app to the screen for the driver's work
 * mode. initState fetches carpoolHome, stores the HomeModel in UserConfig, starts the track
 * service and opens the matching activity; a failed request goes back to login. When UserConfig
 * holds no terminal id yet, it subscribes to "trackStartSuccess" so that the terminal and track
 * ids are posted to the server once tracking starts. initUser separately caches the driver's
 * profile in UserConfig.
 */
package com.dalrilia.jingweidriver.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalrilia.jingweidriver.api.AppApi;
import com.dalrilia.jingweidriver.api.MineApi;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.base.HttpService;
import com.dalrilia.jingweidriver.bean.DriverInfoModel;
import com.dalrilia.jingweidriver.bean.HomeModel;
import com.dalrilia.jingweidriver.dialog.TipDialog;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.dalrilia.jingweidriver.map.TrackFactory;
import com.dalrilia.jingweidriver.ui.express.ExpressCarActivity;
import com.dalrilia.jingweidriver.ui.login.LoginCodeActivity;
import com.dalrilia.jingweidriver.ui.main.MainActivity;
import com.dalrilia.jingweidriver.util.ToastUtils;

public class UserClient {
    private static final String TAG = "UserClient";
    private Context context;
    private HttpService service;
    private MineApi mineApi;
    private AppApi appApi;


    /**
     * Both APIs come from one HttpService, which also runs every call made here.
     */
    public UserClient(Context context) {
        this.context = context;
        service = new HttpService();
        mineApi = service.createApi(MineApi.class);
        appApi = service.createApi(AppApi.class);
    }

    /**
     * 初始化用户背景资料信息
     * user->HomeModel->workmode==指定的值 进入对应模式的index
     */
    public void initState() {
        // The label is handed to RequestSubResult along with the context.
        initState(new RequestSubResult<HomeModel>(context, "加载用户信息") {
            @Override
            protected void onSuccess(HomeModel o) {
                // A null body neither stores data nor navigates, so the user stays on the current
                // screen.
                if (o != null) {
                    UserConfig.getInstance().setHomeData(o);
                    startTrackFactory();
                    intent();
                }
            }

            @Override
            protected void onFault(String msg) {
                toLogin();
            }
        });
    }

    /**
     * 启动鹰眼服务
     */
    private void startTrackFactory() {
        // 1. 订阅绑定鹰眼 terminalId 的事件
        // 2. 鹰眼绑定成功后向服务端提交 terminalId
        if (UserConfig.getInstance().getTerminalId() == 0) {
            // A terminal id of 0 means none is stored; setTerminalId maps an empty string to 0.
            // Subscribing before startTrack ensures the success event is not missed.
            AppBus.getInstance().subscribe(this, "trackStartSuccess", (tag, object) -> {
                pushTrackIdToService();
            });
        }

        // Tracking is started for the logged-in uid, whether or not a terminal id already exists.
        TrackFactory.getInstance().startTrack(UserConfig.getUid());
    }

    /**
     * 将 terminal id 以及 track id 上传到服务端
     */
    private void pushTrackIdToService() {
        // The ids are read when the event fires, so they must already be set in UserConfig by
        // then.
        service.call(appApi.bindTrackId(UserConfig.getInstance().getTerminalId(), UserConfig.getInstance().getTrackId()),
                new RequestSubResult<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        super.onSuccess(s);
                        Log.d(TAG, "onSuccess: 绑定猎鹰服务id成功");
                    }
                });
    }

    /**
     * 拉取首页信息
     *
     * @param requestSubResult
     */
    public void initState(RequestSubResult<HomeModel> requestSubResult) {
        // Callers can supply their own handling; the no-argument initState passes the one that
        // navigates.
        service.call(appApi.carpoolHome(), requestSubResult);
    }

    /**
     * 根据当前APP工作模式进入对应流程
     */
    private void intent() {
        // Reads the HomeModel stored just before in onSuccess.
        int workMode = UserConfig.getInstance().getHomeModel().getWorkMode();
        switch (workMode) {
            case AppConfig.WORK_MODE_CARPOOL:
                //拼车
                startActivity(MainActivity.class);
                break;
            case AppConfig.WORK_MODE_EXPRESS_CAR:
                //快车
                startActivity(ExpressCarActivity.class);
                break;
            // Special car, taxi and charter modes are not opened here; a dialog explains this and
            // leads back to login.
            case AppConfig.WORK_MODE_SPECIAL_CAR:
                //专车
                showTipDialog("专车");
                break;
            case AppConfig.WORK_MODE_TAXI:
                //出租车
                showTipDialog("出租车");
                break;
            case AppConfig.WORK_MODE_BUS:
                //旅游包车
                showTipDialog("旅游包车");
                break;
            default:
                // Any other mode returns to login and finishes the current screen, which requires
                // context to be a base Activity.
                toLogin();
                ((Activity) context).finish();
        }
    }

    /**
     * 无法登录模式提示
     *
     * @param tag
     */
    private void showTipDialog(String tag) {
        if (context == null) ToastUtils.show("暂未开通“" + tag + "”服务");

        TipDialog tipDialog = new TipDialog(context);
        tipDialog.setContent("暂未开通“" + tag + "”服务，请核对后再尝试登陆，如需更换工作模式，请联系所属分公司。");
        // Whichever button is pressed, the dialog leads to the login screen.
        tipDialog.setOnClickListener(aBoolean -> toLogin());
        tipDialog.show();
    }

    /**
     * 打开指定界面
     */
    private void startActivity(Class<?> activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    /**
     * 返回登录页面
     */
    private void toLogin() {
        startActivity(LoginCodeActivity.class);
    }

    /**
     * 用户基本信息
     */
    public void initUser() {
        // The profile is only cached; failures get the default RequestSubResult handling.
        service.call(mineApi.loadDriverInfo(), new RequestSubResult<DriverInfoModel>() {
            @Override
            protected void onSuccess(DriverInfoModel driverInfoModel) {
                UserConfig.getInstance().setDriverInfo(driverInfoModel);
            }
        });
    }
}
