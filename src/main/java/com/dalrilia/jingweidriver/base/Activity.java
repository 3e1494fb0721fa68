/*
 * Abstract base screen that ties a data-binding layout to an optional ViewModel and runs a fixed
 * setup order in onCreate. It registers the screen with ActivityManager, turns on the immersive
 * status bar, inflates the layout from createLayout(), and gets and initializes the ViewModel from
 * bindViewModel(). It then calls the subclass initialize() and requests permissions. onDestroy
 * undoes this: it unbinds, destroys the ViewModel, removes the screen from ActivityManager and
 * drops its AppBus subscriptions. Font scale is held at 1, so text size ignores the system
 * setting.
 */
package com.dalrilia.jingweidriver.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.app.AppBus;
import com.dalrilia.jingweidriver.manage.ActivityManager;
import com.dalrilia.jingweidriver.manage.PermissionsClient;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 基Activity类
 */

public abstract class Activity<T extends ViewDataBinding,VM extends ViewModel> extends AppCompatActivity {
    protected T bind;
    protected VM vm;

    protected PermissionsClient permissionsClient;//请求权限客户端

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ActivityManager.finish(this) in onDestroy, so every created screen is also
        // removed.
        ActivityManager.getInstance().add(this);
        ImmersionBar.with(this).init();//沉浸式状态栏
        // The binding exists before bindViewModel() runs, so a subclass can pass bind into its
        // ViewModel constructor.
        bind = DataBindingUtil.setContentView(this,createLayout());
        vm = bindViewModel();
        // A null ViewModel is allowed, and onDestroy checks for it as well.
        if(vm != null) {
            vm.initialize();
        }
        // Created before initialize() so subclasses can use it there; the permission request
        // itself runs only after initialize() returns.
        permissionsClient = new PermissionsClient(this);
        this.initialize();
        permissionsClient.requestPermissions();
    }

    protected abstract void initialize();

    protected abstract int createLayout();

    protected abstract VM bindViewModel();

    protected void startActivity(Class<?> tClass) {
        Intent intent = new Intent(this,tClass);
        this.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //重新获取权限
        permissionsClient.requestPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bind != null) {
            bind.unbind();
        }
        if(vm != null) {
            vm.onDestroy();
        }
        ActivityManager.getInstance().finish(this);
        //解绑事件通道，防止内存泄漏
        AppBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources() is called here for its side effect of resetting fontScale to 1 before the
        // framework applies the new configuration.
        if(newConfig.fontScale != 1){
            //非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any scale other than 1 is overwritten in place. For example, 1.3 becomes 1 and the
        // resources are updated; at exactly 1 nothing changes.
        if (resources != null && resources.getConfiguration() != null
                && resources.getConfiguration().fontScale != 1) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.fontScale = (float) 1; //1 is default size
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the client sees which of the permissions it asked for were granted or
        // denied.
        permissionsClient.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
