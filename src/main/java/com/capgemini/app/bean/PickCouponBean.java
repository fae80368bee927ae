/*
 * Models a paged coupon result: two record counts kept as strings, an integer total, a separate
 * firstData record and a list of records, each an instance of the nested UserCouponByVinRecordVo.
 * The nested class is a flat holder of thirty-six coupon, dealer, vehicle and date attributes, all
 * stored and returned without conversion. Nothing in the class keeps the counts, total, list size
 * and firstData consistent. Callers must not assume that total equals data.size() or that
 * firstData is data.get(0).
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

public class PickCouponBean extends BaseBean {

    /**
     * recordsFiltered : 0
     * recordsTotal : 0
     * total : 0
     * data : []
     * firstData : {}
     */

    private String recordsFiltered;
    /**
     * recordsTotal and recordsFiltered are Strings while total is an int, so comparing them needs
     * a parse such as Integer.parseInt, which throws NumberFormatException on null or empty text.
     */
    private String recordsTotal;
    /**
     * total defaults to 0 when never set, which cannot be told apart from an explicit zero.
     */
    private int total;
    /**
     * firstData is a single record held apart from the list; it may be null even when data has
     * entries, since no code here fills it from the list.
     */
    private UserCouponByVinRecordVo firstData;
    /**
     * setData keeps the caller's list and getData returns that same list, so a change made through
     * either side is seen by the other. It stays null until set, so check before iterating.
     */
    private List<UserCouponByVinRecordVo> data;

    public UserCouponByVinRecordVo getFirstData() {
        return firstData;
    }

    public void setFirstData(UserCouponByVinRecordVo firstData) {
        this.firstData = firstData;
    }

    public String getRecordsFiltered() {
        return recordsFiltered;
    }

    public void setRecordsFiltered(String recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public String getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(String recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<UserCouponByVinRecordVo> getData() {
        return data;
    }

    public void setData(List<UserCouponByVinRecordVo> data) {
        this.data = data;
    }

    /**
     * Being a static nested class, UserCouponByVinRecordVo can be created without a PickCouponBean
     * instance, unlike OrderStatus.DealerInfo. Its int fields default to 0 and its String fields
     * to null when never set.
     */
    public static class UserCouponByVinRecordVo {
        /**
         * campaignType : 1
         * cerWoDealerId : 20
         * cerWoDealerName :
         * couponCode :
         * couponRemainMoney :
         * couponTotalMoney :
         * couponsAttention :
         * couponsBannerUrl :
         * couponsButton :
         * couponsButtonCode :
         * couponsDesc :
         * couponsDescUrl :
         * couponsDisplayBtn :
         * couponsId : 0
         * couponsInstruction :
         * couponsJumpId : 0
         * couponsPickType : 0
         * couponsScope :
         * couponsUseType :
         * couponsUserId : 0
         * expireTime :
         * id : 126
         * recordCouponsUseTime :
         * updateTime :
         * userCouponsAppType :
         * userCouponsCode :
         * userCouponsEndDate :
         * userCouponsName : 桑塔纳专用券
         * userCouponsStartDate :
         * userCouponsStatus : 1
         * userCouponsStatusDescribe : 未使用
         * userCouponsType :
         * userCouponsVin :
         * userServicePlan : 0
         * vinNo :
         * visualQrCode :
         */

        private String campaignType;
        /**
         * cerWoDealerId is numeric while cerWoDealerName is text; both are set independently, so
         * an id without a name, as in the sample (20 with an empty name), is accepted.
         */
        private int cerWoDealerId;
        private String cerWoDealerName;
        private String couponCode;
        /**
         * Both coupon money values are strings and are never parsed here; a remaining amount
         * larger than the total is not rejected.
         */
        private String couponRemainMoney;
        private String couponTotalMoney;
        private String couponsAttention;
        private String couponsBannerUrl;
        private String couponsButton;
        private String couponsButtonCode;
        private String couponsDesc;
        private String couponsDescUrl;
        private String couponsDisplayBtn;
        /**
         * couponsId, couponsJumpId, couponsPickType and couponsUserId are ints, so a missing value
         * reads as 0, the same as the sample's explicit zeros.
         */
        private int couponsId;
        private String couponsInstruction;
        private int couponsJumpId;
        private int couponsPickType;
        private String couponsScope;
        private String couponsUseType;
        private int couponsUserId;
        /**
         * expireTime, updateTime, recordCouponsUseTime and the start and end dates are raw
         * strings; any expiry or ordering check must parse them in the caller.
         */
        private String expireTime;
        /**
         * id is separate from couponsId and couponsUserId; the sample gives id 126 with couponsId
         * 0, so the three are not interchangeable.
         */
        private int id;
        private String recordCouponsUseTime;
        private String updateTime;
        private String userCouponsAppType;
        private String userCouponsCode;
        private String userCouponsEndDate;
        private String userCouponsName;
        private String userCouponsStartDate;
        /**
         * userCouponsStatus holds a code value and userCouponsStatusDescribe its display text, as
         * in the sample's 1 paired with its label; setting one never updates the other, so callers
         * must set both.
         */
        private String userCouponsStatus;
        private String userCouponsStatusDescribe;
        private String userCouponsType;
        /**
         * userCouponsVin and vinNo are independent fields; nothing here copies one into the other
         * or checks that they match.
         */
        private String userCouponsVin;
        /**
         * userServicePlan is an int among mostly string fields, so it defaults to 0 rather than
         * null.
         */
        private int userServicePlan;
        private String vinNo;
        /**
         * visualQrCode is stored exactly as given; no code here encodes or renders it.
         */
        private String visualQrCode;

        public String getCampaignType() {
            return campaignType;
        }

        public void setCampaignType(String campaignType) {
            this.campaignType = campaignType;
        }

        public int getCerWoDealerId() {
            return cerWoDealerId;
        }

        public void setCerWoDealerId(int cerWoDealerId) {
            this.cerWoDealerId = cerWoDealerId;
        }

        public String getCerWoDealerName() {
            return cerWoDealerName;
        }

        public void setCerWoDealerName(String cerWoDealerName) {
            this.cerWoDealerName = cerWoDealerName;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getCouponRemainMoney() {
            return couponRemainMoney;
        }

        public void setCouponRemainMoney(String couponRemainMoney) {
            this.couponRemainMoney = couponRemainMoney;
        }

        public String getCouponTotalMoney() {
            return couponTotalMoney;
        }

        public void setCouponTotalMoney(String couponTotalMoney) {
            this.couponTotalMoney = couponTotalMoney;
        }

        public String getCouponsAttention() {
            return couponsAttention;
        }

        public void setCouponsAttention(String couponsAttention) {
            this.couponsAttention = couponsAttention;
        }

        public String getCouponsBannerUrl() {
            return couponsBannerUrl;
        }

        public void setCouponsBannerUrl(String couponsBannerUrl) {
            this.couponsBannerUrl = couponsBannerUrl;
        }

        public String getCouponsButton() {
            return couponsButton;
        }

        public void setCouponsButton(String couponsButton) {
            this.couponsButton = couponsButton;
        }

        public String getCouponsButtonCode() {
            return couponsButtonCode;
        }

        public void setCouponsButtonCode(String couponsButtonCode) {
            this.couponsButtonCode = couponsButtonCode;
        }

        public String getCouponsDesc() {
            return couponsDesc;
        }

        public void setCouponsDesc(String couponsDesc) {
            this.couponsDesc = couponsDesc;
        }

        public String getCouponsDescUrl() {
            return couponsDescUrl;
        }

        public void setCouponsDescUrl(String couponsDescUrl) {
            this.couponsDescUrl = couponsDescUrl;
        }

        public String getCouponsDisplayBtn() {
            return couponsDisplayBtn;
        }

        public void setCouponsDisplayBtn(String couponsDisplayBtn) {
            this.couponsDisplayBtn = couponsDisplayBtn;
        }

        public int getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(int couponsId) {
            this.couponsId = couponsId;
        }

        public String getCouponsInstruction() {
            return couponsInstruction;
        }

        public void setCouponsInstruction(String couponsInstruction) {
            this.couponsInstruction = couponsInstruction;
        }

        public int getCouponsJumpId() {
            return couponsJumpId;
        }

        public void setCouponsJumpId(int couponsJumpId) {
            this.couponsJumpId = couponsJumpId;
        }

        public int getCouponsPickType() {
            return couponsPickType;
        }

        public void setCouponsPickType(int couponsPickType) {
            this.couponsPickType = couponsPickType;
        }

        public String getCouponsScope() {
            return couponsScope;
        }

        public void setCouponsScope(String couponsScope) {
            this.couponsScope = couponsScope;
        }

        public String getCouponsUseType() {
            return couponsUseType;
        }

        public void setCouponsUseType(String couponsUseType) {
            this.couponsUseType = couponsUseType;
        }

        public int getCouponsUserId() {
            return couponsUserId;
        }

        public void setCouponsUserId(int couponsUserId) {
            this.couponsUserId = couponsUserId;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRecordCouponsUseTime() {
            return recordCouponsUseTime;
        }

        public void setRecordCouponsUseTime(String recordCouponsUseTime) {
            this.recordCouponsUseTime = recordCouponsUseTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserCouponsAppType() {
            return userCouponsAppType;
        }

        public void setUserCouponsAppType(String userCouponsAppType) {
            this.userCouponsAppType = userCouponsAppType;
        }

        public String getUserCouponsCode() {
            return userCouponsCode;
        }

        public void setUserCouponsCode(String userCouponsCode) {
            this.userCouponsCode = userCouponsCode;
        }

        public String getUserCouponsEndDate() {
            return userCouponsEndDate;
        }

        public void setUserCouponsEndDate(String userCouponsEndDate) {
            this.userCouponsEndDate = userCouponsEndDate;
        }

        public String getUserCouponsName() {
            return userCouponsName;
        }

        public void setUserCouponsName(String userCouponsName) {
            this.userCouponsName = userCouponsName;
        }

        public String getUserCouponsStartDate() {
            return userCouponsStartDate;
        }

        public void setUserCouponsStartDate(String userCouponsStartDate) {
            this.userCouponsStartDate = userCouponsStartDate;
        }

        public String getUserCouponsStatus() {
            return userCouponsStatus;
        }

        public void setUserCouponsStatus(String userCouponsStatus) {
            this.userCouponsStatus = userCouponsStatus;
        }

        public String getUserCouponsStatusDescribe() {
            return userCouponsStatusDescribe;
        }

        public void setUserCouponsStatusDescribe(String userCouponsStatusDescribe) {
            this.userCouponsStatusDescribe = userCouponsStatusDescribe;
        }

        public String getUserCouponsType() {
            return userCouponsType;
        }

        public void setUserCouponsType(String userCouponsType) {
            this.userCouponsType = userCouponsType;
        }

        public String getUserCouponsVin() {
            return userCouponsVin;
        }

        public void setUserCouponsVin(String userCouponsVin) {
            this.userCouponsVin = userCouponsVin;
        }

        public int getUserServicePlan() {
            return userServicePlan;
        }

        public void setUserServicePlan(int userServicePlan) {
            this.userServicePlan = userServicePlan;
        }

        public String getVinNo() {
            return vinNo;
        }

        public void setVinNo(String vinNo) {
            this.vinNo = vinNo;
        }

        public String getVisualQrCode() {
            return visualQrCode;
        }

        public void setVisualQrCode(String visualQrCode) {
            this.visualQrCode = visualQrCode;
        }
    }
}
