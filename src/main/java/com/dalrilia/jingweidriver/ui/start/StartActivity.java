/*
 * Entry screen of the app. When permission requests finish it checks that location services are
 * on, shows a loading dialog, and starts locating. The first location fix closes the dialog and
 * starts the update check. If no update is found, it goes to home for a logged-in user and to the
 * login screen otherwise. The location listener is registered during initialize, before
 * permissions finish.
 */
package com.dalrilia.jingweidriver.ui.start;

import android.os.Bundle;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.AppConfig;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.base.EmptyVM;
import com.dalrilia.jingweidriver.databinding.ActivityStartBinding;
import com.dalrilia.jingweidriver.dialog.TipDialog;
import com.dalrilia.jingweidriver.http.LoadingDialog;
import com.dalrilia.jingweidriver.manage.ActivityManager;
import com.dalrilia.jingweidriver.map.LocationListener;
import com.dalrilia.jingweidriver.map.MapLocationFactory;
import com.dalrilia.jingweidriver.ui.login.LoginCodeActivity;
import com.dalrilia.jingweidriver.util.Utils;

/*
 * 程序入口页
 */
public class StartActivity extends Activity<ActivityStartBinding, EmptyVM> {
    private static final String TAG = "StartActivity";
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate because it must be in place before any view is
        // created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_start;
    }

    @Override
    protected EmptyVM bindViewModel() {
        return new EmptyVM(this, bind);
    }

    @Override
    protected void initialize() {
        joinApp();
    }

    private void joinApp() {
        // This runs after all permission requests end. While AppConfig.UPDATING is true it stops
        // at once, so no location is requested and no navigation happens.
        permissionsClient.setListener(() -> {
            if (AppConfig.UPDATING) {
                return;
            }
            if (!Utils.isLocServiceEnable(this)) {
                tipOpenLocationSwitch();
                return;
            }
            dialog = new LoadingDialog(this, "正在获取位置");
            dialog.show();
            // 在所有申请权限结束后，开始获取位置
            MapLocationFactory.getInstance().startLocation();
        });
        // The listener removes itself after the first callback, so the update check and routing
        // run only once.
        LocationListener.getInstance().addListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                LocationListener.getInstance().removerListener(this);
                checkForUpdates();
            }
        });

    }

    private void tipOpenLocationSwitch() {
        TipDialog tip = new TipDialog(this);
        tip.setContent("经纬出行提醒您，您当前没有开启定位服务，为了正常使用App，请您开启位置服务");
        tip.setAffirm("去开启");
        tip.setOnClickListener(affirm -> {
            // Confirming opens location settings through Utils; declining exits the app.
            if (affirm) {
                Utils.locationIntent(this, 200);
            } else {
                ActivityManager.getInstance().appExit();
            }
        });
        tip.show();
    }

    /**
     * 检查更新
     */
    private void checkForUpdates() {
        Log.d(TAG, "checkForUpdates: 检查更新");
        vm.checkForUpdates(isUpdate -> {
            // Routing happens only when no update is available; otherwise the screen stays here.
            if (!isUpdate) {
                if (UserConfig.getInstance().isLogin()) {
                    AppFactory.toHome(this);
                } else {
                    startActivity(LoginCodeActivity.class);
                    // Finishing keeps the start screen out of the back stack after the login
                    // screen opens.
                    finish();
                }
            }
        });
    }


}
