/*
 * Actions behind the settings screen: signing out after a confirmation dialog, a manual update
 * check, and clearing the disk cache. Each action is a public method invoked from the bound layout
 * through setVm.
 */
package com.dalrilia.jingweidriver.ui.set;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalrilia.jingweidriver.app.UserConfig;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.databinding.ActivitySettingBinding;
import com.dalrilia.jingweidriver.dialog.AffirmDialog;
import com.dalrilia.jingweidriver.manage.ActivityManager;
import com.dalrilia.jingweidriver.ui.start.StartActivity;
import com.dalrilia.jingweidriver.util.ToastUtils;

/**
 * desc:设置
 */
public class SettingVM extends ViewModel<ActivitySettingBinding> {

    public SettingVM(Context context, ActivitySettingBinding bind) {
        super(context, bind);
        bind.setVm(this);
    }

    @Override
    protected void initialize() {

    }

    //退出登录
    public void signOut() {
        AffirmDialog dialog = new AffirmDialog(context);
        dialog.setContent("确认要退出吗？");
        // Only a confirmed dialog acts: it signs out the user config, calls appExit, and then
        // launches StartActivity so the app opens again at its entry screen.
        dialog.setOnClickListener(affirm -> {
            if (affirm) {
                UserConfig.getInstance().signOut();
                ActivityManager.getInstance().appExit();
                startActivity(StartActivity.class);
            }
        });
        dialog.show();
    }

    //更新
    public void checkUpdates() {
        // The current version code is stored as a string under isLater in the versionUpdate
        // preferences before the check starts.
        SPUtils.getInstance("versionUpdate").put("isLater", String.valueOf(AppUtils.getAppVersionCode()));
        super.checkForUpdates(isUpdate -> {
            // A toast appears only when no update is found; the update case does nothing here.
            if (!isUpdate) {
                ToastUtils.show("已是最新版本");
            }
        });
        // This runs right after the check is started, not inside its callback.
        resetVersionDialogLaterClickEvent();

    }

    public void clearCache() {
        // Clears the default CacheDiskUtils disk cache with no confirmation and no toast.
        CacheDiskUtils.getInstance().clear();
    }
}
