/*
 * Collects the filter and paging values for a coupon-record query in fields set and read through
 * getters and setters, with no validation, defaults or conversion. Every filter is a String that
 * stays null until set, while the two display fields are ints that start at 0. Date filters come
 * in pairs whose names differ by Start and End, and the class enforces no order between the two
 * values of a pair.
 */
package com.capgemini.app.bean;

public class ConsumeRecordReq {
    /**
     * A String here but an int in ConsumeRecordBean.DataBean; turning it back needs
     * Integer.parseInt, so "42" gives 42 and non-numeric text throws NumberFormatException.
     */
    private String couponId;
    /**
     * Primitive int, so an unset value is 0 rather than null; negative values are stored as given.
     */
    private int displayLength;
    /**
     * Also starts at 0 and accepts any int, with no check that it is non-negative or fits within
     * displayLength.
     */
    private int displayStart;
    /**
     * recordCouponCode and recordCouponsCode are two separate fields differing by one letter;
     * setting one leaves the other null.
     */
    private String recordCouponCode;
    private String recordCouponsAppType;
    /**
     * The Cer start and end fields form one pair; the setters accept an end earlier than the start
     * without complaint.
     */
    private String recordCouponsCerEndDateSearch;
    private String recordCouponsCerStartDateSearch;
    private String recordCouponsCode;
    private String recordCouponsDealerName;
    /**
     * recordCouponsEndDateEndSearch and recordCouponsEndDateStartSearch form one pair, stored as
     * raw text with no format check.
     */
    private String recordCouponsEndDateEndSearch;
    private String recordCouponsEndDateStartSearch;
    private String recordCouponsName;
    /**
     * recordCouponsStartDateEndSearch and recordCouponsStartDateStartSearch form another pair;
     * either may be set alone, leaving the other null.
     */
    private String recordCouponsStartDateEndSearch;
    private String recordCouponsStartDateStartSearch;
    /**
     * Stored as given; no length or character check is made here.
     */
    private String recordCouponsVin;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Returns the primitive value, 0 when setDisplayLength was never called.
     */
    public int getDisplayLength() {
        return displayLength;
    }

    public void setDisplayLength(int displayLength) {
        this.displayLength = displayLength;
    }

    /**
     * Returns 0 until setDisplayStart is called.
     */
    public int getDisplayStart() {
        return displayStart;
    }

    public void setDisplayStart(int displayStart) {
        this.displayStart = displayStart;
    }

    /**
     * Reads only the singular-Coupon field; it returns null even if recordCouponsCode was set.
     */
    public String getRecordCouponCode() {
        return recordCouponCode;
    }

    public void setRecordCouponCode(String recordCouponCode) {
        this.recordCouponCode = recordCouponCode;
    }

    public String getRecordCouponsAppType() {
        return recordCouponsAppType;
    }

    public void setRecordCouponsAppType(String recordCouponsAppType) {
        this.recordCouponsAppType = recordCouponsAppType;
    }

    public String getRecordCouponsCerEndDateSearch() {
        return recordCouponsCerEndDateSearch;
    }

    public void setRecordCouponsCerEndDateSearch(String recordCouponsCerEndDateSearch) {
        this.recordCouponsCerEndDateSearch = recordCouponsCerEndDateSearch;
    }

    public String getRecordCouponsCerStartDateSearch() {
        return recordCouponsCerStartDateSearch;
    }

    public void setRecordCouponsCerStartDateSearch(String recordCouponsCerStartDateSearch) {
        this.recordCouponsCerStartDateSearch = recordCouponsCerStartDateSearch;
    }

    /**
     * Reads only the plural-Coupons field, independent of recordCouponCode.
     */
    public String getRecordCouponsCode() {
        return recordCouponsCode;
    }

    public void setRecordCouponsCode(String recordCouponsCode) {
        this.recordCouponsCode = recordCouponsCode;
    }

    public String getRecordCouponsDealerName() {
        return recordCouponsDealerName;
    }

    public void setRecordCouponsDealerName(String recordCouponsDealerName) {
        this.recordCouponsDealerName = recordCouponsDealerName;
    }

    public String getRecordCouponsEndDateEndSearch() {
        return recordCouponsEndDateEndSearch;
    }

    public void setRecordCouponsEndDateEndSearch(String recordCouponsEndDateEndSearch) {
        this.recordCouponsEndDateEndSearch = recordCouponsEndDateEndSearch;
    }

    public String getRecordCouponsEndDateStartSearch() {
        return recordCouponsEndDateStartSearch;
    }

    public void setRecordCouponsEndDateStartSearch(String recordCouponsEndDateStartSearch) {
        this.recordCouponsEndDateStartSearch = recordCouponsEndDateStartSearch;
    }

    public String getRecordCouponsName() {
        return recordCouponsName;
    }

    public void setRecordCouponsName(String recordCouponsName) {
        this.recordCouponsName = recordCouponsName;
    }

    public String getRecordCouponsStartDateEndSearch() {
        return recordCouponsStartDateEndSearch;
    }

    public void setRecordCouponsStartDateEndSearch(String recordCouponsStartDateEndSearch) {
        this.recordCouponsStartDateEndSearch = recordCouponsStartDateEndSearch;
    }

    public String getRecordCouponsStartDateStartSearch() {
        return recordCouponsStartDateStartSearch;
    }

    public void setRecordCouponsStartDateStartSearch(String recordCouponsStartDateStartSearch) {
        this.recordCouponsStartDateStartSearch = recordCouponsStartDateStartSearch;
    }

    /**
     * Returns the stored text unchanged, or null if never set.
     */
    public String getRecordCouponsVin() {
        return recordCouponsVin;
    }

    public void setRecordCouponsVin(String recordCouponsVin) {
        this.recordCouponsVin = recordCouponsVin;
    }
}
