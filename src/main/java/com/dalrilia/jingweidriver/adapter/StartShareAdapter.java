/*
 * Binds the passengers of a shared ride, one row each, showing avatar, name, destination and party
 * size. Each row has two buttons. One opens LocationActivity with the destination address and
 * coordinate. The other sends an order_delivery request to Url.Home and removes the row once the
 * server answers with status 1. Rows are added one at a time through update, and the hosting
 * YActivity supplies the progress dialog and toasts used while the request runs.
 */
package com.dalrilia.jingweidriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.activity.LocationActivity;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.StartShareBean;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.squareup.picasso.Picasso;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StartShareAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<StartShareBean> mArrayList;
    /**
     * Shared by every row; qusong overwrites it with a new Intent on each tap, so it holds only
     * the most recent one.
     */
    private Intent intent;
    /**
     * The same object as context, cast once so the request callbacks can reach the dialog and
     * toast helpers; the constructor throws ClassCastException if the context is not a YActivity.
     */
    private YActivity yActivity;

    public StartShareAdapter(Context context) {
        this.context = context;
        mArrayList = new ArrayList();
        yActivity= (YActivity) context;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Item item;
        // Only a new row inflates the layout and looks up its views; the holder is kept as the
        // view's tag, so a recycled row reuses it through getTag below.
        if (convertView == null) {
            item = new Item();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_start_share, null);

            item.start_tx = convertView.findViewById(R.id.start_tx);
            item.start_xm = convertView.findViewById(R.id.start_xm);
            item.start_zd = convertView.findViewById(R.id.start_zd);
            item.start_rs = convertView.findViewById(R.id.start_rs);
            item.start_qs = convertView.findViewById(R.id.start_qs);
            item.start_sd = convertView.findViewById(R.id.start_sd);

            convertView.setTag(item);
        }

        item = (Item) convertView.getTag();

        // Both click listeners are replaced on every bind, so a recycled row always acts on the
        // bean shown at its current position.
        final StartShareBean bean = mArrayList.get(position);

        // 头像
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            Picasso.with(context).load(bean.getImgUrl()).into(item.start_tx);
        }
        // 姓名
        item.start_xm.setText("乘客："+bean.getName());
        // 终点
        item.start_zd.setText(bean.getTo());
        // 人数
        item.start_rs.setText("人数：" + bean.getSum());
        // 去送
        item.start_qs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qusong(bean.getTo(),bean.getTo_poi());
            }
        });
        // 已送达
        item.start_sd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is captured at bind time; the removal after the request drops it
                // wherever it is in the list by then.
                yisongda(bean.getId(),bean);
            }
        });
        return convertView;
    }

    // 去送->终点
    private void qusong(String to,String to_poi) {
        // Passes the destination text and its coordinate string unchanged as the extras "to" and
        // "to_poi".
        intent = new Intent(context, LocationActivity.class);
        // 终点地址
        intent.putExtra("to", to);
        // 终点坐标
        intent.putExtra("to_poi", to_poi);
        context.startActivity(intent);
    }

    // 已送达
    private void yisongda(String order_id, final StartShareBean bean) {

        // Sends the order id with a fixed distance of 10000 and request code 0; the reply is
        // handled in the listener below on the adapter's own list.
        JsonUtils jsonUtils = new JsonUtils("order_delivery");

        jsonUtils.setData().putData("order_id", order_id).putData("distance", 10000)
                .start(0, Url.Home, new OnResponseListener<JSONObject>() {
                    @Override
                    public void onStart(int what) {
                        // The progress dialog stays up until onFinish dismisses it.
                        yActivity.showProgressDialog();
                    }

                    @Override
                    public void onSucceed(int what, Response<JSONObject> response) {
                        try {
                            JSONObject jsonObject = response.get();
                            // data is read before status, so a reply without a data object ends in
                            // the catch, is only logged, and leaves the row in place.
                            JSONObject data = jsonObject.getJSONObject("data");
                            int status = jsonObject.getInt("status");
                            // Both branches toast the server's info text; only status 1 removes
                            // the row, any other status keeps it.
                            if (status == 1) {
                                yActivity.showImgTost(data.getString("info"), 0);
                                // Removes the bean itself, so a row removed since the click does
                                // not shift it.
                                mArrayList.remove(bean);
                                notifyDataSetChanged();
                            } else {
                                yActivity.showImgTost(data.getString("info"), 2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request does nothing here beyond the dialog being dismissed in
                    // onFinish, so the row stays.
                    @Override
                    public void onFailed(int what, Response<JSONObject> response) {

                    }

                    @Override
                    public void onFinish(int what) {
                        yActivity.dismissProgressDialog();
                    }
                });
    }

    /**
     * Appends one bean to the end and redraws; three calls give three rows in call order.
     */
    public void update(StartShareBean startShareBean) {
        mArrayList.add(startShareBean);
        notifyDataSetChanged();
    }

    private class Item {
        ImageView start_tx;
        TextView start_xm;
        TextView start_zd;
        TextView start_rs;
        TextView start_qs;
        TextView start_sd;
    }

}
