/*
 * Backs a list of withdrawal records. update appends CashBean entries to the adapter's own list
 * and refreshes it. getView fills a recycled item_cash row with each entry's bank title, card
 * tail, status, creation time and amount. Each row keeps an Item holder as its view tag, so the
 * findViewById lookups run once per inflated row, and the status string picks both the label and
 * its colour.
 */
package com.dalrilia.jingweidriver.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.bean.CashBean;
import com.dalrilia.jingweidriver.tools.TimeUtils;

import java.util.ArrayList;

public class CashAdapter extends BaseAdapter {
    private Context context;
    /**
     * Grows only through update, and nothing here removes or clears entries, so repeated calls add
     * up.
     */
    private ArrayList<CashBean> mArrayList;

    public CashAdapter(Context context) {
        this.context = context;
        mArrayList = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the CashBean stored at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // attached. Otherwise the earlier holder is reused and its fields are overwritten below.
        if (convertView == null) {
            Item item = new Item();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cash, null);
            item.cash_title = convertView.findViewById(R.id.cash_title);
            item.cash_tail = convertView.findViewById(R.id.cash_tail);
            item.cash_status = convertView.findViewById(R.id.cash_status);
            item.cash_time = convertView.findViewById(R.id.cash_time);
            item.cash_money = convertView.findViewById(R.id.cash_money);

            convertView.setTag(item);
        }
        final Item item = (Item) convertView.getTag();
        CashBean cash=mArrayList.get(position);

        item.cash_title.setText(cash.getBank_title());
        item.cash_tail.setText(cash.getCar_tail());
        // Status codes other than 0, 1, 2, -1 and -2 leave the label untouched, so a recycled row
        // keeps the text and colour of the record it last showed.
        switch (cash.getStatus()) {
            case "0":
                item.cash_status.setText("待审核");
                item.cash_status.setTextColor(ContextCompat.getColor(context, R.color.text_red));
                break;
            case "1":
                item.cash_status.setText("处理中");
                item.cash_status.setTextColor(ContextCompat.getColor(context, R.color.text_1));
                break;
            case "2":
                item.cash_status.setText("已完成");
                item.cash_status.setTextColor(ContextCompat.getColor(context, R.color.text_g));
                break;
            case "-1":
                item.cash_status.setText("已取消");
                item.cash_status.setTextColor(ContextCompat.getColor(context, R.color.gray868583));
                break;
            case "-2":
                item.cash_status.setText("已拒绝");
                item.cash_status.setTextColor(ContextCompat.getColor(context, R.color.gray868583));
                break;
        }

        // The creation timestamp goes through TimeUtils' default pattern, unlike the other
        // adapters, which pass an explicit format.
        item.cash_time.setText(TimeUtils.timeStampToStr(cash.getCreate_time()));
        // The amount column is the withdrawn sum with "元" appended.
        item.cash_money.setText(cash.getMoney()+"元");

        return convertView;
    }

    private class Item {
        TextView cash_title;
        TextView cash_tail;
        TextView cash_status;
        TextView cash_time;
        TextView cash_money;
    }

    /**
     * Appends rather than replaces, so pages of results can be added one after another;
     * notifyDataSetChanged makes the list redraw its rows.
     */
    public void update(ArrayList<CashBean> cashBeanArrayList) {
        mArrayList.addAll(cashBeanArrayList);
        notifyDataSetChanged();
    }

}
