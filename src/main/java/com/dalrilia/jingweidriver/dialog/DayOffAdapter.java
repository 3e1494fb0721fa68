/*
 * A grid adapter for picking days off, keeping the selection as a map from an "MM-dd" label to
 * that day's timestamp. A tap toggles a day in the map and redraws that cell. setSelectedDate
 * preloads the map from a stored "|"-separated string, and getLeaveDate writes the selection back
 * in that same form as yyyy-MM-dd dates. Labels must use the same "MM-dd" form as each model's
 * date so that stored days show as selected.
 */
package com.dalrilia.jingweidriver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.bean.DayOffModel;
import com.dalrilia.jingweidriver.databinding.ItemDayOffBinding;
import com.dalrilia.jingweidriver.util.TimeUtils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class DayOffAdapter extends BaseQuickAdapter<DayOffModel, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    /**
     * Insertion-ordered, so getLeaveDate lists days in the order they were selected, not in
     * calendar order.
     */
    private Map<String, Long> selectedMap;

    public DayOffAdapter(Context context) {
        super(R.layout.item_day_off);
        this.context = context;
        this.selectedMap = new LinkedHashMap<>();
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayOffModel item) {
        // The binding is fetched from the recycled item view on each bind; a view without a
        // binding is left unstyled.
        ItemDayOffBinding bind = DataBindingUtil.bind(helper.itemView);
        if (null != bind) {
            bind.setModel(item);
            if (selectedMap.containsKey(item.getDate())) {
                bind.idoTv.setBackgroundResource(R.drawable.bg_radius_orange4);
                bind.idoTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                bind.idoTv.setBackgroundResource(R.drawable.bg_radius_gray4);
                bind.idoTv.setTextColor(ContextCompat.getColor(context, R.color.textHint));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DayOffModel model = getData().get(position);
        // Toggle: a second tap on a selected day removes it from the map.
        if (selectedMap.containsKey(model.getDate())) {
            selectedMap.remove(model.getDate());
        } else {
            selectedMap.put(model.getDate(), model.getTime());
        }
        notifyItemChanged(position);
    }

    public String getLeaveDate() {
        StringBuilder sb = new StringBuilder();
        Collection<Long> values = selectedMap.values();
        for (Long value : values) {
            sb.append(TimeUtils.formatDate(value, "yyyy-MM-dd"));
            sb.append("|");
        }
        // Drops the trailing "|". Example: two selected days give "d1|d2|", which is returned as
        // "d1|d2"; with no selection the result is "".
        if (sb.length() > 1) {
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    public void setSelectedDate(String date) {
        if (TextUtils.isEmpty(date))
            return;
        // The bar is escaped because split takes a regular expression.
        String[] days = date.split("\\|");
        for (int i = 0; i < days.length; i++) {
            long timestamp = TimeUtils.getTimestamp(days[i], "yyy-MM-dd");
            String format = TimeUtils.formatDate(timestamp, "MM-dd");
            // Days are added even if they are not in the adapter's list, so they still come back
            // out of getLeaveDate.
            selectedMap.put(format, timestamp);
        }
    }
}
