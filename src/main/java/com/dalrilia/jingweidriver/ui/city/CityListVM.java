/*
 * Loads every city from CityDataManager, sorts them by Chinese collation and shows them through
 * CityAdapter with an index decoration. scrollIndex jumps to the first city whose pinyin starts
 * with the tapped index letter.
 */
package com.dalrilia.jingweidriver.ui.city;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrilia.jingweidriver.base.ViewModel;
import com.dalrilia.jingweidriver.databinding.ActivityCityListBinding;
import com.dalrilia.jingweidriver.java.IndexDecoration;
import com.dalrilia.jingweidriver.manage.City;
import com.dalrilia.jingweidriver.manage.CityDataManager;
import com.github.promeg.pinyinhelper.Pinyin;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CityListVM extends ViewModel<ActivityCityListBinding>
{
    private List<City> cities;
    private CityAdapter cityAdapter;
    
    public CityListVM(Context context, ActivityCityListBinding bind)
    {
        super(context, bind);
    }
    
    @Override
    protected void initialize()
    {
        cities = CityDataManager.getInstance().getAllCity();
        // The decoration is handed the list before it is sorted on the next lines.
        bind.cityRecycler.addItemDecoration(new IndexDecoration(cities));
        // A Locale.CHINA Collator orders Chinese names by that locale's rules rather than by raw
        // character code.
        Comparator<City> cmp = (t1, t2) -> Collator.getInstance(Locale.CHINA).compare(t1.getName(), t2.getName());
        Collections.sort(cities, cmp);
        
        cityAdapter = new CityAdapter();
        cityAdapter.setNewData(cities);
        bind.cityRecycler.setAdapter(cityAdapter);
    }
    
    public void scrollIndex(int index, String letter)
    {
        for (int i = 0; i < cities.size(); i++)
        {
            // This compares the first character of the name's pinyin, with a space between
            // syllables, to the letter's first character, case-sensitively. An empty name or empty
            // letter throws on charAt(0).
            if (Pinyin.toPinyin(cities.get(i).getName(), " ").charAt(0) == letter.charAt(0))
            {
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) bind.cityRecycler.getLayoutManager();
                if (layoutManager != null)
                {
                    // The first matching city is scrolled to the top with offset 0. If no city
                    // matches, the list stays where it is.
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }
}
