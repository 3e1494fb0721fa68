/*
 * Sets up a passenger list screen whose data and state handling live in CarpoolVM; the activity
 * only configures the views and forwards events to it. The state-change control is hidden here but
 * is still registered with the view model.
 */
package com.dalrilia.jingweidriver.ui.ordering;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityPassengerListBinding;
import com.dalrilia.jingweidriver.util.RvDividerUtils;

public class PassengerListActivity extends Activity<ActivityPassengerListBinding, CarpoolVM> {

    @Override
    protected CarpoolVM bindViewModel() {
        return new CarpoolVM(this, bind);
    }

    @Override
    protected void initialize() {
        bind.plChangeState.setVisibility(View.GONE);
        bind.plRecycler.setLayoutManager(new LinearLayoutManager(this));
        bind.plRecycler.addItemDecoration(RvDividerUtils.verticalTransparent(12));
        // Load-more is off, so the list is only reloaded by pull-to-refresh through loadData(true)
        // and is never paged.
        bind.plRefresh.setEnableLoadMore(false);
        bind.plRefresh.setEnableOverScrollDrag(true);
        bind.plRefresh.setOnRefreshListener(refreshLayout -> vm.loadData(true));
        bind.plChangeState.setOnStateChangeListener(vm);
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_passenger_list;
    }
}
