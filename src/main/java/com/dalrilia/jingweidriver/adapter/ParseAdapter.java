/*
 * Lists article titles in item_parse rows. Tapping a title opens WebActivity with the bean's
 * title, item id and view URL as extras. update appends ParseBean entries, and rows are recycled
 * through an Item holder stored as the view tag.
 */
package com.dalrilia.jingweidriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.activity.WebActivity;
import com.dalrilia.jingweidriver.bean.ParseBean;

import java.util.ArrayList;

public class ParseAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ParseBean> mArrayList;

    public ParseAdapter(Context context) {
        this.context = context;
        mArrayList = new ArrayList<>();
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
        if (convertView == null) {
            Item item = new Item();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_parse, null);
            item.parse_text = convertView.findViewById(R.id.parse_text);
            convertView.setTag(item);
        }
        // The bean is captured as final so that the click listener below opens this row's entry.
        final ParseBean bean=mArrayList.get(position);
        Item item = (Item) convertView.getTag();
        item.parse_text.setText(bean.getTitle());

        // The listener is replaced on every bind, so a recycled row opens the entry it now shows
        // rather than the one it showed before.
        item.parse_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent=new Intent(context, WebActivity.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("item_id", bean.getItem_id());
                intent.putExtra("view_url", bean.getView_url());
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    private class Item {
        TextView parse_text;
    }

    /**
     * Only appends; unlike the other update methods here, it does not call notifyDataSetChanged,
     * so refreshing the view is left to the caller.
     */
    public void update(ArrayList<ParseBean> parseBeanArrayList) {
        mArrayList.addAll(parseBeanArrayList);
    }
}
