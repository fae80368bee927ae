/*
 * Describes one bound car as parsed from JSON, with an inner wrapper for the whole list; every
 * field is a read-only string.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 用户绑定的一辆车；defaultVehicle 为 "1" 的是默认车辆。
 */
public class CarBean extends BaseBean {
    private String vin;
    private String carNo;
    private String carSeries;
    private String carBrand;
    private String engineNo;
    private String thumbnailPicUrl;
    /**
     * Null when the reply omits it, so compare with "1".equals(...) instead of calling equals on
     * the field.
     */
    private String defaultVehicle;

    public String getVin() {
        return vin;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getThumbnailPicUrl() {
        return thumbnailPicUrl;
    }

    public String getDefaultVehicle() {
        return defaultVehicle;
    }

    /**
     * 用户的车辆列表，缓存在 SPUtils 的 "new_cars" 中。
     */
    public static class CarBeanBig extends BaseBean {
        /**
         * Null when the reply omits data, so check it before iterating.
         */
        private List<CarBean> data;

        public List<CarBean> getData() {
            return data;
        }
    }
}
