/*
 * Holds a city's code, short code and name with its province code and name; all five are set once
 * in the constructor, and the class declares no getters or setters.
 */
package com.bellatra.lrapp.entity;

public class CityBean {
    private String cityCode;
    private String shortCityCode;
    private String cityName;
    private String proCode;
    private String proName;

    public CityBean(String cityCode, String shortCityCode, String cityName, String proCode, String proName) {
        this.cityCode = cityCode;
        this.shortCityCode = shortCityCode;
        this.cityName = cityName;
        this.proCode = proCode;
        this.proName = proName;
    }
}
