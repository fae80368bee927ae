/*
 * Latitude and longitude stay strings, so callers must parse them before any map arithmetic.
 */
package com.capgemini.app.bean;

/**
 * 代驾行驶轨迹上的一个点，经纬度为字符串。
 */
public class DrivingRoad {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
