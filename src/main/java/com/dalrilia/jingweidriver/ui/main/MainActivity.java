/*
 * Hosts the driver home screen: it supplies the layout and a MainVM built over the same binding.
 * It then sets up the two order lists, the title's back button and the pull-to-refresh header, and
 * leaves data loading to the view model.
 */
package com.dalrilia.jingweidriver.ui.main;

import android.content.Intent;
import android.view.KeyEvent;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityMainBinding;
import com.dalrilia.jingweidriver.java.NoScrollLineManager;
import com.dalrilia.jingweidriver.ui.mine.MineActivity;
import com.dalrilia.jingweidriver.util.RvDividerUtils;
import com.scwang.smartrefresh.header.WaterDropHeader;

public class MainActivity extends Activity<ActivityMainBinding, MainVM> {

    @Override
    protected int createLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected MainVM bindViewModel() {
        // The view model gets the binding as well as this activity, so it can attach adapters and
        // data to the views set up in initialize.
        return new MainVM(this, bind);
    }

    @Override
    protected void initialize() {

        bind.amTodayOrderRv.setLayoutManager(new NoScrollLineManager(this));
        bind.amTodayOrderRv.addItemDecoration(RvDividerUtils.verticalLineColor(this));

        bind.amReserveOrderRv.setLayoutManager(new NoScrollLineManager(this));
        bind.amReserveOrderRv.addItemDecoration(RvDividerUtils.verticalLineColor(this));

        bind.amTitleView.setBackClickListener(v -> {
            startActivity(MineActivity.class);
        });

        bind.amRefresh.setEnableLoadMore(false);
        bind.amRefresh.setEnableOverScrollDrag(true);
        // Passing true takes the silent path in initData, so no loading dialog appears over the
        // header; the view model ends the refresh on both success and fault.
        bind.amRefresh.setOnRefreshListener(refreshLayout -> vm.initData(true));
        bind.amRefresh.setRefreshHeader(new WaterDropHeader(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击返回键：回到桌面而不是关闭页面
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            // Returning true consumes the key, so super never sees the back press and the activity
            // is not finished.
            return true;
        }

        // 默认的处理
        return super.onKeyDown(keyCode, event);
    }
}
