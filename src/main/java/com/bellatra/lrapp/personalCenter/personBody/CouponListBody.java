/*
 * Carries a user's coupon query: user id and app type, a paging window of displayStart and
 * displayLength, and filters on coupon status and VIN, all set once through the constructor.
 */
package com.bellatra.lrapp.personalCenter.personBody;

public class CouponListBody {

    private String userId;
    private String appType;
    private int displayStart;
    private int displayLength;
    private String userCouponsStatus;
    private String userCouponsVin;

    public CouponListBody(String userId, String appType, int displayStart, int displayLength, String userCouponsStatus, String userCouponsVin) {
        this.userId = userId;
        this.appType = appType;
        this.displayStart = displayStart;
        this.displayLength = displayLength;
        this.userCouponsStatus = userCouponsStatus;
        this.userCouponsVin = userCouponsVin;
    }

}
