package com.dalrilia.jingweidriver.manage;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of assets/CityList.json with its cities.
 */
public class Province {

    private List<City> city = new ArrayList<>();

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }
}
