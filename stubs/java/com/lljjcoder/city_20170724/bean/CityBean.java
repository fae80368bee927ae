// Stand-in for CityPickerView (not served here): one city picked in the city picker.
package com.lljjcoder.city_20170724.bean;

public class CityBean {

    private String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
