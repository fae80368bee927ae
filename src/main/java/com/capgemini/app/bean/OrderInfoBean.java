/*
 * Rescue-order detail payload split into three nested parts: the rescue vehicle and its driver,
 * the requesting user's car and location, and the order itself, plus top-level status texts. Each
 * part can be absent, so callers null-check getCarInfoVo, getDriverInfoVo and getOrderInfoVo
 * separately. Coordinates use different types in different parts, so they are not directly
 * interchangeable.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 道路救援订单详情：救援车、用户车辆和订单。
 */
public class OrderInfoBean extends BaseBean {
    /**
     * Top-level status fields are display strings, and nothing here maps them to codes or computes
     * times.
     */
    private String correspondingTime;
    private String currentStatusRemind;
    private String currentStatusRemindDetail;
    private String currentTimeName;
    private CarInfoVoBean carInfoVo;
    private DriverInfoVoBean driverInfoVo;
    private OrderInfoVoBean orderInfoVo;

    public String getCorrespondingTime() {
        return correspondingTime;
    }

    public String getCurrentStatusRemind() {
        return currentStatusRemind;
    }

    public String getCurrentStatusRemindDetail() {
        return currentStatusRemindDetail;
    }

    public String getCurrentTimeName() {
        return currentTimeName;
    }

    public CarInfoVoBean getCarInfoVo() {
        return carInfoVo;
    }

    public DriverInfoVoBean getDriverInfoVo() {
        return driverInfoVo;
    }

    public OrderInfoVoBean getOrderInfoVo() {
        return orderInfoVo;
    }

    /**
     * 救援车辆和司机，坐标为字符串。
     */
    public static class CarInfoVoBean extends BaseBean {
        private String driverName;
        /**
         * Rescue-vehicle coordinates are strings. Parse them before comparing with the user's
         * double coordinates in DriverInfoVoBean.
         */
        private String latitude;
        private String longitude;
        private String numberPlate;

        public String getDriverName() {
            return driverName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getNumberPlate() {
            return numberPlate;
        }
    }

    /**
     * 求援的用户和车辆。
     */
    public static class DriverInfoVoBean extends BaseBean {
        private String address;
        private String appointTime;
        /**
         * These doubles default to 0.0 when absent, which is itself a valid coordinate, so absence
         * cannot be detected from the value alone.
         */
        private double latitude;
        private double longitude;
        private String model;
        private String numberPlate;
        private String vin;

        public String getAddress() {
            return address;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getModel() {
            return model;
        }

        public String getNumberPlate() {
            return numberPlate;
        }

        public String getVin() {
            return vin;
        }
    }

    /**
     * 订单；serviceId 为 "拖车" 或 "路修"。
     */
    public static class OrderInfoVoBean extends BaseBean {
        /**
         * canCancel and rescueIsHaveRights are String flags, so checks compare text rather than
         * booleans.
         */
        private String canCancel;
        private String createTime;
        private String desAddress;
        private String orderCode;
        private String rescueDesDescribe;
        private String rescueIsHaveRights;
        /**
         * serviceId holds a service name string rather than a numeric id, so comparisons are
         * textual.
         */
        private String serviceId;
        /**
         * createTime and updateTime are strings, so ordering them needs parsing.
         */
        private String updateTime;

        public String getCanCancel() {
            return canCancel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDesAddress() {
            return desAddress;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getRescueDesDescribe() {
            return rescueDesDescribe;
        }

        public String getRescueIsHaveRights() {
            return rescueIsHaveRights;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
