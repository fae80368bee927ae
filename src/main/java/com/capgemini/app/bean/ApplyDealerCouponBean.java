/*
 * Plain data holder for a coupon record together with payment fields. Each value sits in a private
 * field whose getter and setter return or store it unchanged, with no checks, parsing or derived
 * values. Most fields are typed as String, including quantities, amounts and the *List and *VO
 * values, so callers parse them. The expiration data is the only nested typed object, and the two
 * time values are long.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class ApplyDealerCouponBean extends BaseBean {

    /**
     * tradeId through wx_appId come before the coupon fields below.
     */
    private String tradeId;
    /**
     * Both long times are 0 until set, while every String field is null until set.
     */
    private long startPayTime;
    private long serverTime;
    private String key;
    private String channel;
    private String wx_appId;
    /**
     * amount and purchaseAmount are text, so a value such as "9.90" must be parsed before any
     * arithmetic. A null or non-numeric value is stored and returned as it is.
     */
    private String amount;
    /**
     * bizIdList, couponUsageVOList and couponApplicableVehicleVOList each hold a single String,
     * not a collection; any splitting into elements happens outside this class.
     */
    private String bizIdList;
    private String capacity;
    private String channelId;
    private String couponApplicableVehicleVOList;
    private String couponBizType;
    private String couponDownTimeVO;
    /**
     * The only nested object; it is null until set, so reading its times needs a null check first.
     */
    private CouponExpirationVOBean couponExpirationVO;
    private String couponImages;
    private String couponInterests;
    private String couponTypeId;
    /**
     * couponUpTimeVO and couponDownTimeVO are text, unlike the long begin and end times inside the
     * expiration object.
     */
    private String couponUpTimeVO;
    private String couponUsageVOList;
    private String deductionType;
    private String description;
    private String id;
    private String instructions;
    /**
     * maxGetQty, maxUseQty and remainingQty are counts kept as text. Comparing remainingQty "0"
     * with maxGetQty "1" therefore needs numeric parsing; a plain string comparison orders "10"
     * before "9".
     */
    private String maxGetQty;
    private String maxUseQty;
    private String purchaseAmount;
    private String remainingQty;
    /**
     * soldStatus, status and deductionType are free text with no allowed values defined here.
     */
    private String soldStatus;
    private String status;
    private String title;
    /**
     * Declared last, but its accessors sit after getKey, so member order does not follow field
     * order.
     */
    private String sourceType;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public long getStartPayTime() {
        return startPayTime;
    }

    public void setStartPayTime(long startPayTime) {
        this.startPayTime = startPayTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The accessor names keep the underscore from the field name wx_appId.
     */
    public String getWx_appId() {
        return wx_appId;
    }

    public void setWx_appId(String wx_appId) {
        this.wx_appId = wx_appId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMaxGetQty() {
        return maxGetQty;
    }

    public void setMaxGetQty(String maxGetQty) {
        this.maxGetQty = maxGetQty;
    }

    public String getMaxUseQty() {
        return maxUseQty;
    }

    public void setMaxUseQty(String maxUseQty) {
        this.maxUseQty = maxUseQty;
    }

    public String getBizIdList() {
        return bizIdList;
    }

    public void setBizIdList(String bizIdList) {
        this.bizIdList = bizIdList;
    }

    public String getCouponUsageVOList() {
        return couponUsageVOList;
    }

    public void setCouponUsageVOList(String couponUsageVOList) {
        this.couponUsageVOList = couponUsageVOList;
    }

    /**
     * Returns the stored nested object itself, so changes made through it are visible in this
     * bean.
     */
    public CouponExpirationVOBean getCouponExpirationVO() {
        return couponExpirationVO;
    }

    /**
     * Replaces the whole nested object; passing null clears it.
     */
    public void setCouponExpirationVO(CouponExpirationVOBean couponExpirationVO) {
        this.couponExpirationVO = couponExpirationVO;
    }

    public String getCouponUpTimeVO() {
        return couponUpTimeVO;
    }

    public void setCouponUpTimeVO(String couponUpTimeVO) {
        this.couponUpTimeVO = couponUpTimeVO;
    }

    public String getCouponDownTimeVO() {
        return couponDownTimeVO;
    }

    public void setCouponDownTimeVO(String couponDownTimeVO) {
        this.couponDownTimeVO = couponDownTimeVO;
    }

    public String getSoldStatus() {
        return soldStatus;
    }

    public void setSoldStatus(String soldStatus) {
        this.soldStatus = soldStatus;
    }

    public String getCouponApplicableVehicleVOList() {
        return couponApplicableVehicleVOList;
    }

    public void setCouponApplicableVehicleVOList(String couponApplicableVehicleVOList) {
        this.couponApplicableVehicleVOList = couponApplicableVehicleVOList;
    }

    public String getCouponBizType() {
        return couponBizType;
    }

    public void setCouponBizType(String couponBizType) {
        this.couponBizType = couponBizType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getRemainingQty() {
        return remainingQty;
    }

    public void setRemainingQty(String remainingQty) {
        this.remainingQty = remainingQty;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(String purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public String getCouponImages() {
        return couponImages;
    }

    public void setCouponImages(String couponImages) {
        this.couponImages = couponImages;
    }

    public String getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(String deductionType) {
        this.deductionType = deductionType;
    }

    public String getCouponInterests() {
        return couponInterests;
    }

    public void setCouponInterests(String couponInterests) {
        this.couponInterests = couponInterests;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * A static nested class, so it can be created without an ApplyDealerCouponBean instance.
     */
    public static class CouponExpirationVOBean extends BaseBean {
        /**
         * beginTime and endTime are 0 until set, and no ordering between them is enforced here.
         */
        private long beginTime;
        private long endTime;
        /**
         * expirationTypeId and validDays are text; a numeric day count such as "30" must be parsed
         * by the caller.
         */
        private String expirationTypeId;
        private String validDays;
        /**
         * couponId is kept separately from the outer bean's id, and nothing here keeps the two in
         * sync.
         */
        private String couponId;

        public String getExpirationTypeId() {
            return expirationTypeId;
        }

        public void setExpirationTypeId(String expirationTypeId) {
            this.expirationTypeId = expirationTypeId;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getValidDays() {
            return validDays;
        }

        public void setValidDays(String validDays) {
            this.validDays = validDays;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }
    }
}
