/*
 * Hosts the city list screen. It inflates activity_city_list, builds CityListVM with the binding
 * and gives the recycler a linear layout. Letter taps on the index bar are forwarded to the view
 * model for scrolling.
 */
package com.dalrilia.jingweidriver.ui.city;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.databinding.ActivityCityListBinding;

public class CityListActivity extends Activity<ActivityCityListBinding, CityListVM>
{
    @Override
    protected CityListVM bindViewModel()
    {
        return new CityListVM(this, bind);
    }
    
    @Override
    protected void initialize()
    {
        bind.clIndex.setOnIndexListener((index, letter) -> vm.scrollIndex(index, letter));
        // This must stay a LinearLayoutManager, because CityListVM.scrollIndex casts the
        // recycler's layout manager to that type.
        bind.cityRecycler.setLayoutManager(new LinearLayoutManager(this));
    }
    
    @Override
    protected int createLayout()
    {
        return R.layout.activity_city_list;
    }
}
