/*
 * Pages through the order history into HistoryOrderAdapter. A shared page counter decides both
 * what is requested and how results land: page 1 replaces the adapter's data, and later pages
 * append to it. Initialize runs the first load with the loading indicator. Pull-to-refresh resets
 * to page 1, and load-more advances the page; neither of them passes the context.
 */
package com.dalrilia.jingweidriver.ui.mine;

import android.content.Context;

import com.dalrilia.jingweidriver.api.OrderApi;
import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.databinding.ActivityHistoryOrderBinding;
import com.dalrilia.jingweidriver.http.RBL;
import com.dalrilia.jingweidriver.http.RequestSubResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class HistoryOrderVM extends ViewModel<ActivityHistoryOrderBinding> {
  /**
   * Number of the most recently requested page, starting at 1. Refresh, load-more and both
   * response handlers read or change it.
   */
  private int page = 1;
  private OrderApi orderApi;
  private HistoryOrderAdapter orderAdapter;

  public HistoryOrderVM(Context context, ActivityHistoryOrderBinding bind) {
    super(context, bind);
    this.orderApi = createApi(OrderApi.class);
  }

  @Override
  protected void initialize() {
    orderAdapter = new HistoryOrderAdapter(context);
    bind.hoRecycler.setAdapter(orderAdapter);
    initOrderList(true);
    bind.hoRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is bumped before the request; a failed load-more steps it back for the next try.
        page++;
        initOrderList(false);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initOrderList(false);
      }
    });
  }

  private void initOrderList(boolean showLoading) {
    // The handlers read page when the reply arrives, so they act on whatever value the latest
    // refresh or load-more left there.
    call(orderApi.orderHistory(page), new RequestSubResult<RBL<OrderModel>>(showLoading
        ? context
        : null) {
      @Override protected void onSuccess(RBL<OrderModel> model) {
        if (page == 1) {
          orderAdapter.setNewData(model.list);
        } else {
          orderAdapter.addData(model.list);
        }
        // Both finish calls run on success and on failure, so whichever gesture started the load
        // always stops its spinner.
        bind.hoRefresh.finishLoadMore();
        bind.hoRefresh.finishRefresh();
      }

      @Override protected void onFault(String msg) {
        super.onFault(msg);
        if (page > 1) page--;
        bind.hoRefresh.finishLoadMore();
        bind.hoRefresh.finishRefresh();
      }
    });
  }

}
