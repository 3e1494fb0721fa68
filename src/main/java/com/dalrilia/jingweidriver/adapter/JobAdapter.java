/*
 * Lists open charter jobs. Each row shows the time, the day count, the passenger count, the start
 * and the destination, plus a price field and a submit button. update adds one JobBean at a time,
 * and getView binds a recycled item_job_car row and wires the button to price. price posts the
 * typed price for that job to Url.Home and removes the job on status 1; any other status shows the
 * server's info text. The context must be a YActivity, because the constructor casts it and the
 * dialogs and toasts go through it.
 */
package com.dalrilia.jingweidriver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.bean.JobBean;
import com.dalrilia.jingweidriver.date.Url;
import com.dalrilia.jingweidriver.tools.JsonUtils;
import com.dalrilia.jingweidriver.tools.TimeUtils;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JobAdapter extends BaseAdapter {
    private Context context;
    /**
     * Only update adds to this list, and only a successful price request removes from it.
     */
    private ArrayList<JobBean> mArrayList;
    private YActivity yActivity;

    public JobAdapter(Context context) {
        this.context = context;
        mArrayList = new ArrayList<>();
        // Throws ClassCastException at construction when the context is not a YActivity.
        yActivity = (YActivity) context;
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

    /**
     * Rows are recycled, so the EditText is cleared when its view is bound to another job than the
     * one its price was typed for.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            Item item = new Item();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_job_car, null);
            item.job_day = convertView.findViewById(R.id.job_day);
            item.job_sum = convertView.findViewById(R.id.job_sum);
            item.job_cfd = convertView.findViewById(R.id.job_cfd);
            item.job_mdd = convertView.findViewById(R.id.job_mdd);
            item.job_money = convertView.findViewById(R.id.job_money);
            item.job_bj = convertView.findViewById(R.id.job_bj);

            convertView.setTag(item);
        }

        final Item item = (Item) convertView.getTag();
        final JobBean job = mArrayList.get(position);

        // The date shows as month-day hour:minute followed by the day count, so a 3-day job ends
        // its line with its time, two spaces and "3天".
        item.job_day.setText("用车时间：" + TimeUtils.timeStampToStr(job.getTime(), "MM-dd  HH:mm ") + "  " + job.getDay() + "天");
        item.job_sum.setText("用车人数：" + job.getSum() + "人");
        item.job_cfd.setText("出发地：" + job.getFrom());
        item.job_mdd.setText("目的地：" + job.getTo());
        if (item.job_money.getTag() != job) item.job_money.setText("");
        // getTag is compared by reference, so a different JobBean instance clears the field even
        // when it holds the same data.
        item.job_money.setTag(job);

        // A new listener is set on every bind, so a click always refers to the job and holder this
        // row now shows, not the ones it showed before recycling.
        item.job_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty price field sends nothing and only prompts the driver for a price.
                if (!TextUtils.isEmpty(item.job_money.getText())) {
                    price(item, job, position);
                } else {
                    yActivity.showImgTost("请输入您的报价",3);
                }
            }
        });

        return convertView;
    }

    private void price(final Item item, final JobBean job, final int position) {
        // Sends the job's id as order_id and the price field's text as bus_price. The text is sent
        // as typed, with no numeric check here.
        JsonUtils jsonUtils = new JsonUtils("order_price");
        jsonUtils.setData()
                .putData("order_id", job.getId())
                .putData("bus_price", item.job_money.getText().toString())
                .start(0, Url.Home, new OnResponseListener<JSONObject>() {
                    @Override
                    public void onStart(int what) {
                        // The dialog opened here is closed in onFinish.
                        yActivity.showProgressDialog("正在提交报价...");
                    }

                    @Override
                    public void onSucceed(int what, Response<JSONObject> response) {
                        try {
                            // If the data or status key is missing, JSONException is thrown and
                            // only printed, so neither toast appears and the job stays listed.
                            JSONObject jsonObject = response.get();
                            JSONObject data = jsonObject.getJSONObject("data");
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                yActivity.showImgTost(data.getString("info"),1);
                                // Removes the job itself, since an earlier removal during this
                                // request can shift its position.
                                mArrayList.remove(job);
                                notifyDataSetChanged();
                            } else
                                yActivity.showImgTost(data.getString("info"),2);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<JSONObject> response) {
                    }

                    @Override
                    public void onFinish(int what) {
                        yActivity.dismissProgressDialog();
                    }
                });
    }

    private class Item {
        TextView job_day;
        TextView job_sum;
        TextView job_cfd;
        TextView job_mdd;
        EditText job_money;
        TextView job_bj;

    }

    /**
     * Adds a single job and refreshes right away, so adding many jobs this way redraws the list
     * once per job.
     */
    public void update(JobBean jobBean) {
        mArrayList.add(jobBean);
        notifyDataSetChanged();
    }

}
