/*
 * Holds the fields of one service booking or trip order as a plain mutable bean: callers fill it
 * through setters and read it back through getters, and each method touches only its own field.
 * Nothing is validated or derived here. Dates and times stay as the strings callers pass in,
 * coordinates are doubles, and codes are ints or strings stored exactly as given. Fields never set
 * keep Java defaults, null for strings and zero for numbers, so an untouched instance reads as
 * zero coordinates, zero money and source code 0.
 */
package com.capgemini.app.api;

/**
 * 根据出行类型创建订单实体
 * 0分时 1拼成
 */
public class AppointmentData {
    /**
     * Order identifier; stays null until setOrderCode is called, and no format or uniqueness is
     * checked here.
     */
    private String orderCode;
//    出行类型
    private String appType;
//    客户名称
    private String customerName;
    /**
     * Stored as free text; no set of allowed values is enforced.
     */
    private String gender;
//    出行日期
    private String bookingDate;

    /**
     * 0app创建
     * 1后台创建
     * 2第三方工单
     * 3故障秀，或者城市专员代客户创建工单
     */
    private int bookingSource;
    /**
     * 	预约时间
     */
    private String bookingTime;
/**
     * 	HOME_CAR_WASH 到店洗车
     *HOME_MAINTAIN 到店保养
     *HOME_REPAIR 到店维修
     *HOME_EXAMINE 到店检测
     *HOME_OTHERS 其他
     *SEE_OUTSIDE 外出单
     */
    private String bookingType;
/**
     * 	活动码
     */
    private String campaignCode;
/**
     * 	终点纬度 目的地
     */
    private double endLat;
/**
     * 	终点经度 目的地
     */
    private double endLng;
/**
     * 	终点地址详情 目的地
     */
    private String endPoiAddress;
/**
     * 	终点简要地址 目的地
     */
    private String endPoiName;
    /**
     * Another date-time kept as a raw string, separate from bookingDate and bookingTime; the class
     * never combines or compares them.
     */
    private String goDateTime;
/**
 * Free-text origin marker read and written through the accessor pair just below, which sits among
 * the field declarations but works like every other getter and setter.
 */
private String fromType;
    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }
/**
     * 	行驶里程
     */
    private int mileage;
/**
     * 	闲置说明
     */
    private String readmeLabel;
/**
     * 	SA姓名
     */
    private String saName;
/**
     * 	服务预约创建时间
     */
    private String serviceBookingCreateDate;
/**
     * 	经销商编码
     */
    private String serviceBookingDealerCode;
/**
     * 	经销商名称
     */
    private String serviceBookingDealerName;
/**
     * 	车牌号
     */
    private String serviceBookingLicense;
/**
     * 	手机号
     */
    private String serviceBookingMobileNo;
/**
     * 	预约备注
     */
    private String serviceBookingRemark;
/**
     * 	SA编码
     */
    private String serviceBookingSaCode;
/**
     * 	车架号
     */
    private String serviceBookingVin;
/**
     * 	起点纬度 *********************  当前地址
     */
    private double startLat;
/**
     * 	起点经度 *********************  当前地址
     */
    private double startLng;
/**
     * 	起点地址详情 *********************  当前地址
     */
    private String startPoiAddress;
/**
     * 	起点地址简要 *********************  当前地址
     */
    private String startPoiName;
/**
     * 	取车地址
     */
    private String takeAddress;
/**
     * 	取车时间
     */
    private String takeTime;
/**
     * 	是否上门取送车
     * 0或1
     */
    private int takeTosendType;
/**
     * 	总费用
     */
    private float totalMoney;
/**
     * 	总时长
     */
    private int totalTime;
/**
     * 	用户id
     */
    private int userId;
    /**
     * appType is a String, so the 0 and 1 named in the class comment arrive as text such as "0",
     * and no other value is rejected.
     */
    public void setAppType(String appType) {
        this.appType = appType;
    }
    public String getAppType() {
        return appType;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }
    public String getBookingDate() {
        return bookingDate;
    }

    /**
     * Accepts any int, not only the four source codes listed on the field; since the default is 0,
     * a booking whose source was never set reads as the first of those codes.
     */
    public void setBookingSource(int bookingSource) {
        this.bookingSource = bookingSource;
    }
    public int getBookingSource() {
        return bookingSource;
    }

    /**
     * Kept as a raw string; nothing here checks it against bookingDate or parses it.
     */
    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }
    public String getBookingTime() {
        return bookingTime;
    }

    /**
     * No check against the listed booking type names; any string, including null, is stored.
     */
    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }
    public String getBookingType() {
        return bookingType;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }
    public String getCampaignCode() {
        return campaignCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Latitude and longitude are set independently, so a caller that sets only one of a pair
     * leaves the other at 0.0, which looks like a real coordinate.
     */
    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }
    public double getEndLat() {
        return endLat;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }
    public double getEndLng() {
        return endLng;
    }

    public void setEndPoiAddress(String endPoiAddress) {
        this.endPoiAddress = endPoiAddress;
    }
    public String getEndPoiAddress() {
        return endPoiAddress;
    }

    public void setEndPoiName(String endPoiName) {
        this.endPoiName = endPoiName;
    }
    public String getEndPoiName() {
        return endPoiName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
    public String getGender() {
        return gender;
    }

    public void setGoDateTime(String goDateTime) {
        this.goDateTime = goDateTime;
    }
    public String getGoDateTime() {
        return goDateTime;
    }

    /**
     * Plain int with no range check; a negative mileage is stored as given.
     */
    public void setMileage(int mileage) {
        this.mileage = mileage;
    }
    public int getMileage() {
        return mileage;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    public String getOrderCode() {
        return orderCode;
    }

    public void setReadmeLabel(String readmeLabel) {
        this.readmeLabel = readmeLabel;
    }
    public String getReadmeLabel() {
        return readmeLabel;
    }

    public void setSaName(String saName) {
        this.saName = saName;
    }
    public String getSaName() {
        return saName;
    }

    public void setServiceBookingCreateDate(String serviceBookingCreateDate) {
        this.serviceBookingCreateDate = serviceBookingCreateDate;
    }
    public String getServiceBookingCreateDate() {
        return serviceBookingCreateDate;
    }

    public void setServiceBookingDealerCode(String serviceBookingDealerCode) {
        this.serviceBookingDealerCode = serviceBookingDealerCode;
    }
    public String getServiceBookingDealerCode() {
        return serviceBookingDealerCode;
    }

    public void setServiceBookingDealerName(String serviceBookingDealerName) {
        this.serviceBookingDealerName = serviceBookingDealerName;
    }
    public String getServiceBookingDealerName() {
        return serviceBookingDealerName;
    }

    public void setServiceBookingLicense(String serviceBookingLicense) {
        this.serviceBookingLicense = serviceBookingLicense;
    }
    public String getServiceBookingLicense() {
        return serviceBookingLicense;
    }

    public void setServiceBookingMobileNo(String serviceBookingMobileNo) {
        this.serviceBookingMobileNo = serviceBookingMobileNo;
    }
    public String getServiceBookingMobileNo() {
        return serviceBookingMobileNo;
    }

    public void setServiceBookingRemark(String serviceBookingRemark) {
        this.serviceBookingRemark = serviceBookingRemark;
    }
    public String getServiceBookingRemark() {
        return serviceBookingRemark;
    }

    public void setServiceBookingSaCode(String serviceBookingSaCode) {
        this.serviceBookingSaCode = serviceBookingSaCode;
    }
    public String getServiceBookingSaCode() {
        return serviceBookingSaCode;
    }

    public void setServiceBookingVin(String serviceBookingVin) {
        this.serviceBookingVin = serviceBookingVin;
    }
    public String getServiceBookingVin() {
        return serviceBookingVin;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }
    public double getStartLat() {
        return startLat;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }
    public double getStartLng() {
        return startLng;
    }

    public void setStartPoiAddress(String startPoiAddress) {
        this.startPoiAddress = startPoiAddress;
    }
    public String getStartPoiAddress() {
        return startPoiAddress;
    }

    public void setStartPoiName(String startPoiName) {
        this.startPoiName = startPoiName;
    }
    public String getStartPoiName() {
        return startPoiName;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }
    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }
    public String getTakeTime() {
        return takeTime;
    }

    /**
     * Any int is kept, not only 0 or 1, and a flag never set reads as 0.
     */
    public void setTakeTosendType(int takeTosendType) {
        this.takeTosendType = takeTosendType;
    }
    public int getTakeTosendType() {
        return takeTosendType;
    }

    /**
     * A float keeps about seven significant digits, so larger amounts lose cents: 123456.78f is
     * stored as 123456.78125. FeeDetails holds its total as an int instead.
     */
    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }
    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
    public int getTotalTime() {
        return totalTime;
    }

    /**
     * userId defaults to 0 when never set, so a zero here can't be told apart from a real id of 0.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public int getUserId() {
        return userId;
    }
}
