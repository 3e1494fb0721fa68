/*
 * Binds City items into item_city_list rows for a RecyclerView, showing only each city's name in
 * the clCityName view.
 */
package com.dalrilia.jingweidriver.ui.city;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.manage.City;

public class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder>
{
    public CityAdapter()
    {
        super(R.layout.item_city_list);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, City item)
    {
        helper.setText(R.id.clCityName, item.getName());
    }
}
