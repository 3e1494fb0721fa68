/*
 * Screen for past orders that gives the recycler a vertical LinearLayoutManager and a transparent
 * spacing decoration of 8 between rows. HistoryOrderVM attaches the adapter, loads pages from
 * OrderApi and handles pull-to-refresh and load-more.
 */
package com.dalrilia.jingweidriver.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityHistoryOrderBinding;
import com.dalrilia.jingweidriver.util.RvDividerUtils;

public class HistoryOrderActivity extends Activity<ActivityHistoryOrderBinding, HistoryOrderVM> {

  @Override
  protected HistoryOrderVM bindViewModel() {
    return new HistoryOrderVM(this, bind);
  }

  @Override
  protected void initialize() {
    bind.hoRecycler.setLayoutManager(new LinearLayoutManager(this));
    bind.hoRecycler.addItemDecoration(RvDividerUtils.verticalTransparent(8));
  }

  @Override
  protected int createLayout() {
    return R.layout.activity_history_order;
  }
}
