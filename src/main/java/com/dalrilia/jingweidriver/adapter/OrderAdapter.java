/*
 * Lists fast-car orders offered to the driver. Each row has a type icon, title, start,
 * destination, a grab button and a delete button. getView inflates a fresh item_order row on every
 * call instead of reusing convertView, so the Item holder it sets as the tag is never read back.
 * Grabbing calls fightOrder, which posts the login id and key, the order id and the current
 * location to Url.Home. On status 1 it copies the returned order into the shared FastCarData and
 * opens StartOrderActivity. Deleting only drops the row locally, so the context must be a
 * YActivity and, for deletes, a FastCarActivity.
 */
package com.dalrilia.jingweidriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.activity.FastCarActivity;
import com.dalrilia.jingweidriver.activity.StartOrderActivity;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.OrderBean;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.FastCarData;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends BaseAdapter {

    /**
     * Taken from App when the adapter is created; fightOrder writes the grabbed order's fields
     * into this shared object before starting StartOrderActivity.
     */
    private FastCarData fastCarData = App.getContext().fastCarData;

    private Context context;
    private ArrayList<OrderBean> mArrayList;
    private YActivity activity;

    public OrderAdapter(Context context) {
        this.context = context;
        mArrayList = new ArrayList<>();
        // Throws ClassCastException at construction when the context is not a YActivity.
        activity = (YActivity) context;
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {

        // Logs every bind to standard output, so scrolling prints one line per row shown.
        System.out.println("getView执行次数--" + position);

        Item viewHolder = new Item();
        // Inflating with a null parent means the root's layout parameters from item_order are not
        // applied against the list.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_order, null);

        viewHolder.order_type = view.findViewById(R.id.order_type);
        viewHolder.order_title = view.findViewById(R.id.order_title);
        viewHolder.order_from = view.findViewById(R.id.order_from);
        viewHolder.order_to = view.findViewById(R.id.order_to);
        viewHolder.order_vie = view.findViewById(R.id.order_vie);
        viewHolder.order_delete = view.findViewById(R.id.order_delete);

        view.setTag(viewHolder);

        final OrderBean orderBean = mArrayList.get(position);
        // Types 1, 2 and 3 each pick their own mipmap icon; any other type keeps the image set in
        // the layout.
        switch (orderBean.getType()) {
            case "1":
                viewHolder.order_type.setImageResource(R.mipmap.shishi);
                break;
            case "2":
                viewHolder.order_type.setImageResource(R.mipmap.yuyue);
                break;
            case "3":
                viewHolder.order_type.setImageResource(R.mipmap.baoche);
                break;
        }
        viewHolder.order_title.setText(orderBean.getTitle());
        viewHolder.order_from.setText(orderBean.getFrom());
        viewHolder.order_to.setText(orderBean.getTo());

        viewHolder.order_vie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fightOrder(orderBean.getOrder_id());
            }
        });
        viewHolder.order_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is local only, and no request tells the server the order was dismissed.
                mArrayList.remove(position);
                // After the redraw, FastCarActivity is told to show or hide its list, which
                // matters when this removal empties it; the cast fails for any other host
                // activity.
                notifyDataSetChanged();
                ((FastCarActivity) context).visibleOrGoneList();
            }
        });

        return view;
    }

    private void fightOrder(String order_id) {
        JsonUtils jsonUtils = new JsonUtils("order_fight");
        // Credentials come from the static fields in Data, and poi carries the current position
        // from Data.getLngLat.
        jsonUtils.putData("login_uid", Data.login_uid)
                .putData("login_key", Data.login_key)
                .putData("order_id", order_id)
                .putData("poi", Data.getLngLat())
                .start(0, Url.Home, new OnResponseListener<JSONObject>() {
                    @Override
                    public void onStart(int what) {
                        activity.showProgressDialog("抢单中...");
                    }

                    @Override
                    public void onSucceed(int what, Response<JSONObject> response) {
                        System.out.println(response.get().toString());
                        try {
                            JSONObject jsonObject = response.get();
                            JSONObject data = jsonObject.getJSONObject("data");
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                // The server's info text is both shown and spoken. A fixed success
                                // phrase is spoken again after StartOrderActivity is started.
                                activity.showImgTost(data.getString("info"),0);
                                activity.startSpeaking(data.getString("info"));
                                // Each field is read with getString, so a missing key in res
                                // throws JSONException partway through. That leaves FastCarData
                                // partly overwritten and no activity started.
                                JSONObject res = data.getJSONObject("res");

                                fastCarData.setOrder_id(res.getString("order_id"));
                                fastCarData.setPassenger_id(res.getString("passenger_id"));
                                fastCarData.setPassenger_name(res.getString("passenger_name"));
                                fastCarData.setPassenger_mobile(res.getString("passenger_mobile"));
                                fastCarData.setFrom_address(res.getString("from_address"));
                                fastCarData.setFrom_poi(res.getString("from_poi"));
                                fastCarData.setTo_address(res.getString("to_address"));
                                fastCarData.setTo_poi(res.getString("to_poi"));
                                fastCarData.setPush_key(res.getString("push_key"));
                                fastCarData.setPush_flag(res.getString("push_flag"));

                                //跳转界面
                                Intent intent = new Intent(context, StartOrderActivity.class);
                                context.startActivity(intent);
                                activity.startSpeaking("抢单成功");

                            } else {
                                // On any status other than 1, only the server's info text is shown
                                // and the row stays listed.
                                activity.showImgTost(data.getString("info"),2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<JSONObject> response) {
                    }

                    @Override
                    public void onFinish(int what) {
                        // Closes the dialog opened in onStart.
                        activity.dismissProgressDialog();
                    }
                });
    }

    public class Item {
        private ImageView order_type;
        private TextView order_title;
        private TextView order_from;
        private TextView order_to;
        private TextView order_vie;
        private TextView order_delete;
    }

    /**
     * Appends the new orders. The log line counts only this batch, not the total the adapter now
     * holds.
     */
    public void update(ArrayList<OrderBean> mOrderArrayList) {
        mArrayList.addAll(mOrderArrayList);
        System.out.println("订单数----" + mOrderArrayList.size());
        notifyDataSetChanged();
    }
}
