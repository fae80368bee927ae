// Stand-in for CityPickerView (not served here): one district picked in the city picker.
package com.lljjcoder.city_20170724.bean;

public class DistrictBean {

    private String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
