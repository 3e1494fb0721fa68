/*
 * Lists passengers whose orders are not yet taken, showing name, party size, window-seat choice
 * and pickup place. Tapping a row's accept button sends an order_pick request to Url.Home. On
 * status 1 it removes that row and makes the hosting ShareCarActivity reload through initWorking
 * and initData. Passengers arrive one at a time through update, and the hosting YActivity shows
 * the progress dialog and toasts.
 */
package com.dalrilia.jingweidriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.activity.ShareCarActivity;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.WeiJieBean;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// 未接单乘客
public class WeiJieAdapter extends BaseAdapter{

    private Context context;
    private ArrayList<WeiJieBean> mArrayList;
    /**
     * The constructor casts context to YActivity, and the success path casts it again to
     * ShareCarActivity, so the host must be both for a pick to complete.
     */
    private YActivity activity;

    public WeiJieAdapter(Context context) {
        this.context = context;
        mArrayList = new ArrayList();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Item item;
        // Only a new row inflates item_wei and finds its views; the holder kept as the tag serves
        // recycled rows.
        if (convertView==null) {
            item=new Item();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_wei,null);

            item.wei_name = convertView.findViewById(R.id.wei_name);
            item.wei_sum = convertView.findViewById(R.id.wei_sum);
            item.wei_kao = convertView.findViewById(R.id.wei_kao);
            item.wei_tel = convertView.findViewById(R.id.wei_tel);
            item.wei_site = convertView.findViewById(R.id.wei_site);
            item.wei_qu = convertView.findViewById(R.id.wei_qu);
            item.wei_yi = convertView.findViewById(R.id.wei_yi);

            convertView.setTag(item);
        }
        item= (Item) convertView.getTag();
        final WeiJieBean bean = mArrayList.get(position);
        // 姓名
        item.wei_name.setText(bean.getName());
        // 人数
        item.wei_sum.setText(bean.getSum()+"人");
        // 靠窗/不靠窗
        item.wei_kao.setText(kao(bean.getKao()));
        // 电话
        item.wei_tel.setTag(bean.getTel());
        // 地点
        item.wei_site.setText(bean.getSite());
        // 已接单
        item.wei_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured at bind time and removed once the server confirms,
                // wherever it is in the list by then.
                orderPick(bean.getId(), bean);
            }
        });
        return convertView;
    }

    // 已接单
    private void orderPick(String order_id, final WeiJieBean bean) {
        // Sends only the order id with request code 0; the dialog shows a status-change message
        // while it runs.
        JsonUtils jsonUtils = new JsonUtils("order_pick");

        jsonUtils.setData().putData("order_id", order_id)
                .start(0, Url.Home, new OnResponseListener<JSONObject>() {
                    @Override
                    public void onStart(int what) {
                        activity.showProgressDialog("改变状态...");
                    }

                    @Override
                    public void onSucceed(int what, Response<JSONObject> response) {
                        try {
                            JSONObject jsonObject = response.get();
                            JSONObject data = jsonObject.getJSONObject("data");
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                activity.showImgTost(data.getString("info"), 0);
                                // The row is removed and redrawn before the activity reloads, so
                                // the list is updated even if those reloads add more rows through
                                // update.
                                mArrayList.remove(bean);
                                notifyDataSetChanged();
                                ((ShareCarActivity) context).initWorking();
                                ((ShareCarActivity) context).initData();
                            } else {
                                activity.showImgTost(data.getString("info"), 2);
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
                        activity.dismissProgressDialog();
                    }
                });
    }

    // 数据加载
    public void update(WeiJieBean weiJieBean) {
        mArrayList.add(weiJieBean);
        notifyDataSetChanged();
    }

    // 靠窗/不靠窗
    private String kao(String type) {
        String kao = null;
        switch (type) {
            case "1"://靠窗
                kao = "靠窗";
                break;
            case "2"://不靠窗
                kao = "不靠窗";
                break;
        }
        return kao;
    }

    private class Item{
        TextView wei_name;
        TextView wei_sum;
        TextView wei_kao;
        ImageView wei_tel;
        TextView wei_site;
        TextView wei_qu;
        TextView wei_yi;
    }
}
