/*
 * Lists ride-share booking requests. Each row shows the booking time, the passenger count with a
 * seat preference, the start and the destination, plus reject and accept buttons. Both buttons
 * call orderSelectDeal with a deal type, 2 to reject and 1 to accept, which is posted with the
 * order id and current location to Url.Home. The type is also passed as the request's what value,
 * and the callback uses it to pick the success message. After a parsed reply, ShareCarActivity
 * reloads through initWorking, so rows are refreshed from the server rather than edited here.
 */
package com.dalrilia.jingweidriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.activity.ShareCarActivity;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.ShareCarBean;
import com.dalrilia.jingweidriver.date.Data;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.TimeUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareCarAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ShareCarBean> mArrayList;
    private YActivity activity;

    public ShareCarAdapter(Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            Item item = new Item();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_car, null);
            item.s_car_time = convertView.findViewById(R.id.s_car_time);
            item.s_car_sum = convertView.findViewById(R.id.s_car_sum);
            item.s_car_from = convertView.findViewById(R.id.s_car_from);
            item.s_car_to = convertView.findViewById(R.id.s_car_to);
            item.s_car_jj = convertView.findViewById(R.id.s_car_jj);
            item.s_car_ok = convertView.findViewById(R.id.s_car_ok);

            convertView.setTag(item);
        }

        Item item = (Item) convertView.getTag();
        final ShareCarBean carBean = mArrayList.get(position);

        // The booking time uses the pattern "MM - dd  HH:mm", with spaces around the dash.
        item.s_car_time.setText("预约时间：" + TimeUtils.timeStampToStr(carBean.getTime(), "MM - dd  HH:mm"));
        item.s_car_sum.setText("用车人数：" + carBean.getSum() + "人");
        item.s_car_from.setText(carBean.getFrom());
        item.s_car_to.setText(carBean.getTo());

        // Listeners are set again on every bind, so a click acts on the booking this recycled row
        // now shows.
        item.s_car_jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderSelectDeal(2, carBean.getId(), position);
            }
        });
        item.s_car_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderSelectDeal(1, carBean.getId(), position);
            }
        });
		
		// Must run after s_car_sum is set above, so the seat note is added to this bind's text
		// instead of the recycled row's old text. Kao 1 adds the window note, 2 adds the
		// not-window note, and other values add nothing; for example, 2 passengers with kao 1 show
		// "用车人数：2人（靠窗）".
		switch (carBean.getKao()){
            case "1":
                item.s_car_sum.setText(item.s_car_sum.getText().toString()+"（靠窗）");
                break;
            case "2":
                item.s_car_sum.setText(item.s_car_sum.getText().toString()+"（不靠窗）");
                break;
        }
        return convertView;
    }


    private class Item {
        TextView s_car_time;
        TextView s_car_sum;
        TextView s_car_from;
        TextView s_car_to;
        TextView s_car_jj;
        TextView s_car_ok;
    }

    /**
     * Adds one booking and redraws the list right away.
     */
    public void update(ShareCarBean shareCarBean) {
        mArrayList.add(shareCarBean);
        notifyDataSetChanged();
    }

    private void orderSelectDeal(int type, String id, final int position) {
        JsonUtils jsonUtils = new JsonUtils("order_select_deal");
        jsonUtils.setData()
                .putData("order_id", id)
                .putData("deal_type", type)
                .putData("poi", Data.getLngLat())
                .start(type, Url.Home, new OnResponseListener<JSONObject>() {
                    @Override
                    public void onStart(int what) {
                        activity.showProgressDialog();
                    }

                    @Override
                    public void onSucceed(int what, Response<JSONObject> response) {
                        // Prints the raw response before it is parsed.
                        System.out.println(response.get().toString());
                        try {
                            JSONObject jsonObject = response.get();
                            JSONObject data = jsonObject.getJSONObject("data");
                            int status = jsonObject.getInt("status");
                            // Both outcomes go on to ShareCarActivity.initWorking, so the list
                            // reloads even when the server refuses. A missing data, status or info
                            // key throws JSONException and skips the reload.
                            if (status == 1) {
                                if (what == 1)
                                    activity.showImgTost("抢单成功",0);
                                if (what == 2)
                                    activity.showImgTost("已为您拒绝了乘客",1);

                            } else
                                activity.showImgTost(data.getString("info"),2);
                            ((ShareCarActivity) context).initWorking();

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
        // Logs jsonUtils.end() to standard output once start has been called.
        System.out.println(jsonUtils.end().toString());
    }

}
