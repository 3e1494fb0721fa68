/*
 * Loads a province and city list from the bundled CityList.json asset and serves a flattened list
 * of all cities through a lazily created singleton. init must run before getAllCity, which throws
 * when the JSON text is empty or was not parsed.
 */
package com.dalrilia.jingweidriver.manage;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalrilia.jingweidriver.app.App;
import com.dalrilia.jingweidriver.util.AssetsFileUtils;

import java.util.ArrayList;
import java.util.List;

public class CityDataManager {

    private static CityDataManager manager;

    private String cityDataJson;

    private List<Province> provinces;

    /**
     * Double-checked creation under the class lock makes concurrent first calls share one
     * instance.
     */
    public static CityDataManager getInstance() {
        if (manager == null) {
            synchronized (CityDataManager.class) {
                if (manager == null) {
                    manager = new CityDataManager();
                }
            }
        }
        return manager;
    }

    public void init() {
        cityDataJson = AssetsFileUtils.getJSONString(App.getContext(), "CityList.json");
        provinces = JSON.parseArray(cityDataJson, Province.class);
    }

    public List<City> getAllCity() {
        if (!noEmpty()) {
            throw new NullPointerException("数据是空的，请在Application中调用init方法");
        }

        List<City> cities = new ArrayList<>();
        // Cities are appended province by province, in the parsed provinces' order.
        for (Province province : provinces) {
            cities.addAll(province.getCity());
        }
        return cities;
    }

    private boolean noEmpty() {
        return !TextUtils.isEmpty(cityDataJson) && provinces != null;
    }
}
