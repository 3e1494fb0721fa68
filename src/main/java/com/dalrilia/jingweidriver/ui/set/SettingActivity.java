/*
 * Settings screen shell that inflates the settings layout and passes every action to SettingVM;
 * initialize has nothing of its own to set up.
 */
package com.dalrilia.jingweidriver.ui.set;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivitySettingBinding;

/**
 * desc:设置
 */
public class SettingActivity extends Activity<ActivitySettingBinding, SettingVM> {
    @Override
    protected SettingVM bindViewModel() {
        return new SettingVM(this,bind);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initialize() {

    }
}
