/*
 * Serializable holder for one province, its code and name, and the cities within it, each with its
 * own codes and name; plain getters and setters are its only behavior.
 */
package com.bellatra.lrapp.entity;

import java.io.Serializable;
import java.util.List;

public class LocalCity implements Serializable {

    private String geoProvinceAdCode;
    private String geoProvinceName;
    /**
     * Null until setCitys runs; the getter hands back this same list object, so changes made
     * through it reach this instance.
     */
    private List<CitysBean> citys;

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

    public List<CitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    /**
     * Static and Serializable so that the elements of the citys list can be written by default
     * Java serialization along with the outer object.
     */
    public static class CitysBean implements Serializable {

        private String geoCityAdCode;
        private String geoCityName;
        private String geoCityCityCode;

        public String getGeoCityAdCode() {
            return geoCityAdCode;
        }

        public void setGeoCityAdCode(String geoCityAdCode) {
            this.geoCityAdCode = geoCityAdCode;
        }

        public String getGeoCityName() {
            return geoCityName;
        }

        public void setGeoCityName(String geoCityName) {
            this.geoCityName = geoCityName;
        }

        public String getGeoCityCityCode() {
            return geoCityCityCode;
        }

        public void setGeoCityCityCode(String geoCityCityCode) {
            this.geoCityCityCode = geoCityCityCode;
        }
    }
}
