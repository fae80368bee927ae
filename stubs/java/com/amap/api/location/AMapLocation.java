// Stand-in for AMap location (a device fix cannot be had here): a location fix with its address parts (error code 0 = success).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    int locationType = 1;
    String country = "中国";
    String province;
    String city;
    String district;
    String cityCode;
    String adCode = "";
    String address;
    String street = "";
    String streetNum = "";
    String aoiName = "";

    /**
     * In this stub the constructor is package-private and there are no setters, so only
     * AMapLocationClient fills a fix; AMap's AMapLocation has a public constructor and setters.
     */
    AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAoiName() {
        return aoiName;
    }
}
