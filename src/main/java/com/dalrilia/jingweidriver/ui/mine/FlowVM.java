/*
 * View model for the list screen: on initialize it builds a FlowAdapter, fills it with 26 blank
 * EmptyModel rows and attaches it to the recycler that FlowActivity has already laid out.
 */
package com.dalrilia.jingweidriver.ui.mine;

import android.content.Context;

import com.dalrilia.jingweidriver.base.EmptyModel;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.databinding.ActivityMyFlowBinding;

public class FlowVM extends ViewModel<ActivityMyFlowBinding> {

  public FlowVM(Context context, ActivityMyFlowBinding bind) {
    super(context, bind);
  }

  @Override
  protected void initialize() {
    FlowAdapter adapter = new FlowAdapter();
    for (int i = 0; i < 26; i++) {
      adapter.addData(new EmptyModel());
    }
    bind.myfRecycler.setAdapter(adapter);
  }
}
