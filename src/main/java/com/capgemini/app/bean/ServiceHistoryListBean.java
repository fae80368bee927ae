/*
 * Holds one page of a user's past service bookings as a list plus a total count. Every field is
 * read through getters only, with no setter or constructor, so nothing in these classes sets the
 * values. Each DataBean carries booking details and, for bookings with pickup, the pickup order's
 * number, status, type and start and end points. Those pickup fields use the same names as the
 * fields of ServiceHistoryRecordBean.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 历史服务预约。
 */
public class ServiceHistoryListBean extends BaseBean {
    /**
     * Stays null unless populated, because nothing here initialises it to an empty list.
     */
    private List<DataBean> data;
    /**
     * Independent of data.size(), and nothing here keeps the two equal.
     */
    private int total;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * 一条预约；takeVehicle 为 true 时带取送车单（takeTosend*、起止地点）。
     */
    public static class DataBean extends BaseBean {
        /**
         * A primitive long, so an unset id reads as 0 rather than null.
         */
        private long id;
        private String bookingDate;
        private String bookingTime;
        /**
         * bookingType holds the code and bookingTypeName the display text; they are stored
         * separately and nothing here keeps them consistent.
         */
        private String bookingType;
        private String bookingTypeName;
        private String carSeries;
        private String createTime;
        private String serviceBookingDealerName;
        private String serviceBookingLicense;
        /**
         * The status code and its display name below are also separate Strings, with no check that
         * they match.
         */
        private String serviceBookingStatus;
        private String serviceBookingStatusName;
        /**
         * Defaults to false when unset; in that case the pickup fields below are not expected to
         * carry meaningful values.
         */
        private boolean takeVehicle;
        /**
         * The four coordinates are primitive doubles, so a booking without pickup data reads 0.0
         * for each rather than null.
         */
        private double startLat;
        private double startLng;
        private double endLat;
        private double endLng;
        private String startPoiName;
        private String startPoiAddress;
        private String endPoiName;
        private String endPoiAddress;
        private String takeTosendNo;
        private String takeTosendStatus;
        /**
         * A primitive int that defaults to 0; ServiceHistoryRecordBean documents 1 and 2 for its
         * field of the same name.
         */
        private int takeTosendType;

        public long getId() {
            return id;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public String getBookingTime() {
            return bookingTime;
        }

        public String getBookingType() {
            return bookingType;
        }

        public String getBookingTypeName() {
            return bookingTypeName;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getServiceBookingDealerName() {
            return serviceBookingDealerName;
        }

        public String getServiceBookingLicense() {
            return serviceBookingLicense;
        }

        public String getServiceBookingStatus() {
            return serviceBookingStatus;
        }

        public String getServiceBookingStatusName() {
            return serviceBookingStatusName;
        }

        public boolean isTakeVehicle() {
            return takeVehicle;
        }

        public double getStartLat() {
            return startLat;
        }

        public double getStartLng() {
            return startLng;
        }

        public double getEndLat() {
            return endLat;
        }

        public double getEndLng() {
            return endLng;
        }

        public String getStartPoiName() {
            return startPoiName;
        }

        public String getStartPoiAddress() {
            return startPoiAddress;
        }

        public String getEndPoiName() {
            return endPoiName;
        }

        public String getEndPoiAddress() {
            return endPoiAddress;
        }

        public String getTakeTosendNo() {
            return takeTosendNo;
        }

        public String getTakeTosendStatus() {
            return takeTosendStatus;
        }

        public int getTakeTosendType() {
            return takeTosendType;
        }
    }
}
