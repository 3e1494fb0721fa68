/*
 * Screen that shows a vertical list with colored line dividers. The activity only sets the
 * recycler's layout manager and decoration. FlowVM is built from the same binding and attaches the
 * adapter and its rows.
 */
package com.dalrilia.jingweidriver.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityMyFlowBinding;
import com.dalrilia.jingweidriver.util.RvDividerUtils;

public class FlowActivity extends Activity<ActivityMyFlowBinding, FlowVM> {

  @Override
  protected FlowVM bindViewModel() {
    return new FlowVM(this, bind);
  }

  @Override
  protected void initialize() {
    bind.myfRecycler.setLayoutManager(new LinearLayoutManager(this));
    bind.myfRecycler.addItemDecoration(RvDividerUtils.verticalLineColor(this));
  }

  @Override
  protected int createLayout() {
    return R.layout.activity_my_flow;
  }
}
