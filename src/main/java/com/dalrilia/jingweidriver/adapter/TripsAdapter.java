/*
 * Shows the driver's trip history as a list, one row per order. Each row turns the order's type
 * code into an icon, its status code into a colored label and its payment code into an amount text
 * built by abMoney. It also shows the from and to addresses and a formatted creation time. Tapping
 * a row opens OrderDetailsActivity with the order's item id as "order_id". Data arrives in batches
 * through update, which appends to the rows already held.
 */
package com.dalrilia.jingweidriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.activity.OrderDetailsActivity;
import com.dalrilia.jingweidriver.bean.TripsBean;
import com.dalrilia.jingweidriver.tools.TimeUtils;

import java.util.ArrayList;

public class TripsAdapter extends BaseAdapter {

    private Context context;

    /**
     * Only update adds to this list and nothing here removes from it, so rows accumulate across
     * calls.
     */
    private ArrayList<TripsBean> mArrayList;

    public TripsAdapter(Context context) {
        this.context = context;
        mArrayList = new ArrayList();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item;
        // Only a new row inflates item_trips and finds its views; the holder stored as the tag
        // lets recycled rows skip the lookups.
        if (convertView == null) {
            item = new Item();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trips, null);
            item.trips_start = convertView.findViewById(R.id.trips_start);
            item.trips_time = convertView.findViewById(R.id.trips_time);
            item.trips_id = convertView.findViewById(R.id.trips_id);
            item.trips_status = convertView.findViewById(R.id.trips_status);
            item.trips_pay_status = convertView.findViewById(R.id.trips_pay_status);
            item.trips_from = convertView.findViewById(R.id.trips_from);
            item.trips_to = convertView.findViewById(R.id.trips_to);
            convertView.setTag(item);
        }

        item = (Item) convertView.getTag();

        final TripsBean bean = mArrayList.get(position);

        // 类型
        switch (bean.getOrder_type()) {
            case "1":// 快车
                item.trips_start.setImageResource(R.mipmap.kuai);
                break;
            case "2":// 拼车
                item.trips_start.setImageResource(R.mipmap.pin);
                break;
            case "3":
                item.trips_start.setImageResource(R.mipmap.lv);
                break;
        }
        // 订单号
        item.trips_id.setText(bean.getItem_id());
        // 0未接单,1已接单,2司机已到,3已接到
        // 4已送达,5请求支付,8乘客已评价,9司机已评价
        switch (bean.getStatus()) {
            // Codes 0 and 1 use gray868583, 2 uses text_1, 3 to 5 use text_g and 8 and 9 use
            // text_2; codes 6 and 7 have no case and set nothing.
            case "0":
                item.trips_status.setText("未接单");
                item.trips_status.setTextColor(ContextCompat.getColor(context, R.color.gray868583));
                break;
            case "1":
                item.trips_status.setText("已接单");
                item.trips_status.setTextColor(ContextCompat.getColor(context, R.color.gray868583));
                break;
            case "2":
                item.trips_status.setText("司机已到");
                item.trips_status.setTextColor(ContextCompat.getColor(context, R.color.text_1));
                break;
            case "3":
                item.trips_status.setText("已接到");
                item.trips_status.setTextColor(ContextCompat.getColor(context, R.color.text_g));
                break;
            case "4":
                item.trips_status.setText("已送达");
                item.trips_status.setTextColor(ContextCompat.getColor(context, R.color.text_g));
                break;
            case "5":
                item.trips_status.setText("请求支付");
                item.trips_status.setTextColor(ContextCompat.getColor(context, R.color.text_g));
                break;
            case "8":
                item.trips_status.setText("乘客已评价");
                item.trips_status.setTextColor(ContextCompat.getColor(context, R.color.text_2));
                break;
            case "9":
                item.trips_status.setText("司机已评价");
                item.trips_status.setTextColor(ContextCompat.getColor(context, R.color.text_2));
                break;
        }
        //支付状态:0未支付,1已支付
        switch (bean.getPay_status()) {
            // Both payment cases take their text from abMoney and differ only in color, text_red
            // for unpaid and text_g for paid.
            case "0":
                item.trips_pay_status.setText(abMoney(bean.getMoney(),bean.getPay_status()));
                item.trips_pay_status.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                break;
            case "1":
                item.trips_pay_status.setText(abMoney(bean.getMoney(),bean.getPay_status()));
                item.trips_pay_status.setTextColor(ContextCompat.getColor(context, R.color.text_g));
                break;
        }
        // 起始地
        item.trips_from.setText(bean.getFrom_address());
        // 终点地
        item.trips_to.setText(bean.getTo_address());
        // 创建时间
        item.trips_time.setText(TimeUtils.timeStampToStr(bean.getCreate_time()));
        // 点击进入详情页面
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                // ID传递到详情页面
                intent.putExtra("order_id", bean.getItem_id());
                // 启动到详情页面
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    // 数据刷新
    public void update(ArrayList<TripsBean> arrayList) {
        mArrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    // 判断是否支付
    private String abMoney(String money, String status) {
        if (status.equals("0") && !money.equals("0") && !TextUtils.isEmpty(money)) {// 未支付
            return "¥" + money + "未支付";
        } else if (status.equals("1") && !money.equals("0") && !TextUtils.isEmpty(money)) {// 已支付
            return "¥" + money + "已支付";
        }
        // An amount of "0" or "" or any other status code reaches this line and yields null.
        return null;
    }

    private class Item {
        ImageView trips_start;
        TextView trips_time;
        TextView trips_id;
        TextView trips_status;
        /**
         * 0未支付,1已支付
         */
        TextView trips_pay_status;
        TextView trips_from;
        TextView trips_to;
    }

}
