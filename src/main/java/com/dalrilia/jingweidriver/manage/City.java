/*
 * Carries a city's name, by whose pinyin first letter IndexDecoration groups cities.
 */
package com.dalrilia.jingweidriver.manage;

/**
 * A city of assets/CityList.json.
 */
public class City {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
