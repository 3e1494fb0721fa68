/*
 * Hosts the express-order home screen: it sets up the order and message lists and a
 * pull-to-refresh layout, and leaves data loading and bus events to ExpressVM, whose initData the
 * refresh listener calls. The back key sends the app to the launcher instead of closing this
 * screen.
 */
package com.dalrilia.jingweidriver.ui.express;

import android.content.Intent;
import android.view.KeyEvent;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityExpressBinding;
import com.dalrilia.jingweidriver.java.NoScrollLineManager;
import com.dalrilia.jingweidriver.ui.mine.MineActivity;
import com.dalrilia.jingweidriver.util.RvDividerUtils;
import com.scwang.smartrefresh.header.WaterDropHeader;

public class ExpressCarActivity extends Activity<ActivityExpressBinding, ExpressVM> {

    @Override
    protected ExpressVM bindViewModel() {
        return new ExpressVM(this, bind);
    }

    @Override
    protected void initialize() {
        bind.expOrderRecycler.setLayoutManager(new NoScrollLineManager(this));
        bind.expOrderRecycler.addItemDecoration(RvDividerUtils.verticalLineColor(this));

        bind.expTitleView.setBackClickListener(view -> startActivity(MineActivity.class));
        // Only pull-down refresh is used, because initData reloads the whole home model rather
        // than appending pages.
        bind.expRefresh.setEnableLoadMore(false);
        bind.expRefresh.setEnableOverScrollDrag(true);
        // A manual pull passes true, so the reload runs without a loading dialog and stops the
        // refresh animation when it answers.
        bind.expRefresh.setOnRefreshListener(refreshLayout -> vm.initData(true));
        bind.expRefresh.setRefreshHeader(new WaterDropHeader(this));

        bind.expMsgRecycler.setLayoutManager(new NoScrollLineManager(this));
        bind.expMsgRecycler.addItemDecoration(RvDividerUtils.verticalTransparent(12));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the launcher's home intent and returns true to consume the key, so this
        // activity is not finished by back; any other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_express;
    }
}
