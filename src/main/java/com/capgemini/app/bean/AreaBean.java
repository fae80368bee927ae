/*
 * Holds one province's code and name together with its list of cities. Every field is a private
 * value with a plain getter and setter.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

public class AreaBean extends BaseBean {
    private String geoProvinceAdCode;
    private String geoProvinceName;
    /**
     * Null until set. The getter returns the stored list itself, so edits to it change this bean's
     * contents.
     */
    private List<CityBean> citys;

    public String getGeoProvinceAdCode() {
        return geoProvinceAdCode;
    }

    public void setGeoProvinceAdCode(String geoProvinceAdCode) {
        this.geoProvinceAdCode = geoProvinceAdCode;
    }

    public String getGeoProvinceName() {
        return geoProvinceName;
    }

    public void setGeoProvinceName(String geoProvinceName) {
        this.geoProvinceName = geoProvinceName;
    }

    public List<CityBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CityBean> citys) {
        this.citys = citys;
    }

    /**
     * An inner, non-static class, so each CityBean needs an enclosing AreaBean instance, for
     * example area.new CityBean().
     */
    public class CityBean extends BaseBean {
       private String geoCityName;
       private String geoCityAdCode;
       private String geoCityCityCode;
       /**
        * Each city repeats its province's code and name, so a city can be matched to a province by
        * geoProvinceAdCode without going through the outer list.
        */
       private String geoProvinceAdCode;
       private String geoProvinceName;

        public String getGeoCityName() {
            return geoCityName;
        }

        public void setGeoCityName(String geoCityName) {
            this.geoCityName = geoCityName;
        }

        public String getGeoCityAdCode() {
            return geoCityAdCode;
        }

        public void setGeoCityAdCode(String geoCityAdCode) {
            this.geoCityAdCode = geoCityAdCode;
        }

        public String getGeoCityCityCode() {
            return geoCityCityCode;
        }

        public void setGeoCityCityCode(String geoCityCityCode) {
            this.geoCityCityCode = geoCityCityCode;
        }

        public String getGeoProvinceAdCode() {
            return geoProvinceAdCode;
        }

        public void setGeoProvinceAdCode(String geoProvinceAdCode) {
            this.geoProvinceAdCode = geoProvinceAdCode;
        }

        public String getGeoProvinceName() {
            return geoProvinceName;
        }

        public void setGeoProvinceName(String geoProvinceName) {
            this.geoProvinceName = geoProvinceName;
        }
    }
}
