/*
 * Adapter that inflates item_my_flow for each EmptyModel row. The rows carry no data, so each one
 * shows the layout exactly as it was inflated.
 */
package com.dalrilia.jingweidriver.ui.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.EmptyModel;

public class FlowAdapter extends BaseQuickAdapter<EmptyModel, BaseViewHolder> {

  public FlowAdapter() {
    super(R.layout.item_my_flow);
  }

  @Override protected void convert(BaseViewHolder helper, EmptyModel item) {

  }
}
