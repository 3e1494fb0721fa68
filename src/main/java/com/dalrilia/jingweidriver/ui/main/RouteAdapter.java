/*
 * Lists RouteModel rows in the item_order_ing layout through data binding and builds a status
 * label for each row. Tapping a row stores that route as the current route in AppClient and opens
 * PassengerListActivity. updateRouteModel lets pushed updates replace one row in place by route
 * id.
 */
package com.dalrilia.jingweidriver.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.AppClient;
import com.dalrilia.jingweidriver.app.AppFactory;
import com.dalrilia.jingweidriver.bean.RouteModel;
import com.dalrilia.jingweidriver.databinding.ItemOrderIngBinding;
import com.dalrilia.jingweidriver.ui.ordering.PassengerListActivity;
import com.dalrilia.jingweidriver.view.EmptyBuild;

public class RouteAdapter extends BaseQuickAdapter<RouteModel, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private Context context;

    public RouteAdapter(Context context) {
        super(R.layout.item_order_ing);
        this.context = context;
        // The adapter is its own click listener, so taps arrive in onItemClick.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteModel item) {
        // Joins the status text from AppFactory with the seat count, so a status text S with 3
        // used seats gives "S(3人)". The label is written into the model so the layout can bind it.
        item.setXmlStatus(AppFactory.routeState(item.getRouteStatus()) + "(" + item.getSeatUsed() + "人)");
        // bind returns null when the item view is not a data-binding layout, hence the check.
        ItemOrderIngBinding bind = DataBindingUtil.bind(helper.itemView);
        if (bind != null) bind.setModel(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RouteModel model = getData().get(position);
        // The route is passed through AppClient, not as an intent extra.
        AppClient.getInstance().setCurrentRoute(model);
        Intent intent = new Intent(context, PassengerListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置一个空布局
     */
    public void setEmptyView(String message) {
        setEmptyView(new EmptyBuild(context).createEmptyRouteView(message).build());
    }

    public void updateRouteModel(RouteModel model) {
        for (int i = 0; i < getData().size(); i++) {
            RouteModel route = getData().get(i);
            // Stops at the first row with the same route id; a route not in this list is ignored,
            // which is why both adapters can be given every update.
            if (route.getRouteId() == model.getRouteId()) {
                // setData replaces the row and refreshes only that position.
                setData(i, model);
                return;
            }
        }
    }

}
