// Stand-in for AMap geocoding (AMap's servers cannot be had here): the region of a point and the places near it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public final class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String cityCode;
    private final String district;
    private final List<PoiItem> pois;

    RegeocodeAddress(String province, String city, String cityCode, String district, List<PoiItem> pois) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.pois = pois;
    }

    public final String getProvince() {
        return province;
    }

    public final String getCity() {
        return city;
    }

    public final String getCityCode() {
        return cityCode;
    }

    public final String getDistrict() {
        return district;
    }

    public final List<PoiItem> getPois() {
        return pois;
    }
}
