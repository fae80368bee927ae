/*
 * Models one page of coupon records: an outer object with total counts and a list of DataBean
 * rows, each row holding one coupon's codes, dealer, dates, money and status. Both classes extend
 * BaseBean and expose their fields only through getters and setters that store and return values
 * unchanged. The counts mix types, two as String and one as int, and every date, time and money
 * value in a row is text, so readers must convert them before comparing or summing.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

public class ConsumeRecordBean extends BaseBean {
    /**
     * recordsTotal and recordsFiltered are Strings while total is an int; to compare them a caller
     * must parse, for example Integer.parseInt("25") gives 25, and non-numeric text throws
     * NumberFormatException.
     */
    private String recordsTotal;
    private String recordsFiltered;
    /**
     * Primitive int defaulting to 0, so an unset total reads the same as a page that reports no
     * records.
     */
    private int total;
    /**
     * Null until setData is called, so a loop over getData needs a null check; an empty list and a
     * missing list are distinct states.
     */
    private List<DataBean> data;

    public String getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(String recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public String getRecordsFiltered() {
        return recordsFiltered;
    }

    public void setRecordsFiltered(String recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it alter this bean's
     * contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list through the
     * caller show up in getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be created with new ConsumeRecordBean.DataBean() without an
     * outer instance, and each row holds no link to the outer page fields.
     */
    public static class DataBean extends BaseBean {
        /**
         * An int here but a String in ConsumeRecordReq; passing a row's value into a request needs
         * a conversion such as Integer.toString(42), which gives "42".
         */
        private int couponId;
        private String couponsUseType;
        /**
         * A separate field from couponId; both default to 0 and setting one does not change the
         * other.
         */
        private int id;
        private String recordCouponsAllocateTime;
        private String recordCouponsAppType;
        private String recordCouponsCode;
        private String recordCouponsDealerCode;
        private String recordCouponsDealerName;
        /**
         * Start and end dates are Strings, so compareTo orders them by characters, which matches
         * date order only when both use the same fixed-width, year-first layout.
         */
        private String recordCouponsEndDate;
        /**
         * Money is kept as text, so no floating-point rounding happens here; new
         * BigDecimal("12.50") keeps the value exactly with scale 2, while Double.parseDouble
         * cannot represent every decimal fraction exactly.
         */
        private String recordCouponsMoney;
        private String recordCouponsName;
        private String recordCouponsStartDate;
        /**
         * Plain text status with no fixed set of values enforced by this class.
         */
        private String recordCouponsStatus;
        private String recordCouponsType;
        private String recordCouponsUseTime;
        /**
         * Stored as given; no length or character check is made.
         */
        private String recordCouponsVin;
        private String updateTime;

        /**
         * Returns the primitive id, 0 if never set.
         */
        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getCouponsUseType() {
            return couponsUseType;
        }

        public void setCouponsUseType(String couponsUseType) {
            this.couponsUseType = couponsUseType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRecordCouponsAllocateTime() {
            return recordCouponsAllocateTime;
        }

        public void setRecordCouponsAllocateTime(String recordCouponsAllocateTime) {
            this.recordCouponsAllocateTime = recordCouponsAllocateTime;
        }

        public String getRecordCouponsAppType() {
            return recordCouponsAppType;
        }

        public void setRecordCouponsAppType(String recordCouponsAppType) {
            this.recordCouponsAppType = recordCouponsAppType;
        }

        public String getRecordCouponsCode() {
            return recordCouponsCode;
        }

        public void setRecordCouponsCode(String recordCouponsCode) {
            this.recordCouponsCode = recordCouponsCode;
        }

        public String getRecordCouponsDealerCode() {
            return recordCouponsDealerCode;
        }

        public void setRecordCouponsDealerCode(String recordCouponsDealerCode) {
            this.recordCouponsDealerCode = recordCouponsDealerCode;
        }

        public String getRecordCouponsDealerName() {
            return recordCouponsDealerName;
        }

        public void setRecordCouponsDealerName(String recordCouponsDealerName) {
            this.recordCouponsDealerName = recordCouponsDealerName;
        }

        public String getRecordCouponsEndDate() {
            return recordCouponsEndDate;
        }

        public void setRecordCouponsEndDate(String recordCouponsEndDate) {
            this.recordCouponsEndDate = recordCouponsEndDate;
        }

        public String getRecordCouponsMoney() {
            return recordCouponsMoney;
        }

        public void setRecordCouponsMoney(String recordCouponsMoney) {
            this.recordCouponsMoney = recordCouponsMoney;
        }

        public String getRecordCouponsName() {
            return recordCouponsName;
        }

        public void setRecordCouponsName(String recordCouponsName) {
            this.recordCouponsName = recordCouponsName;
        }

        public String getRecordCouponsStartDate() {
            return recordCouponsStartDate;
        }

        public void setRecordCouponsStartDate(String recordCouponsStartDate) {
            this.recordCouponsStartDate = recordCouponsStartDate;
        }

        public String getRecordCouponsStatus() {
            return recordCouponsStatus;
        }

        public void setRecordCouponsStatus(String recordCouponsStatus) {
            this.recordCouponsStatus = recordCouponsStatus;
        }

        public String getRecordCouponsType() {
            return recordCouponsType;
        }

        public void setRecordCouponsType(String recordCouponsType) {
            this.recordCouponsType = recordCouponsType;
        }

        public String getRecordCouponsUseTime() {
            return recordCouponsUseTime;
        }

        public void setRecordCouponsUseTime(String recordCouponsUseTime) {
            this.recordCouponsUseTime = recordCouponsUseTime;
        }

        public String getRecordCouponsVin() {
            return recordCouponsVin;
        }

        public void setRecordCouponsVin(String recordCouponsVin) {
            this.recordCouponsVin = recordCouponsVin;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
