// Stand-in for CityPickerView (not served here): one province picked in the city picker.
package com.lljjcoder.city_20170724.bean;

public class ProvinceBean {

    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
