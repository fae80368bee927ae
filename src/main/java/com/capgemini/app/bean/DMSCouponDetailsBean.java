/*
 * Holds the details of one coupon as a tree of plain fields. Scalar values sit on the outer
 * object, three single nested objects hold the expiration, up-time and down-time settings, and
 * lists hold usage, applicable-vehicle and image entries. Every nested type is a static class, so
 * it can be created without an outer instance, and each one extends BaseBean like the outer class.
 * No method does more than read or write one field, and nothing checks, converts or keeps fields
 * in step, so any rule between values rests with the code that fills and reads the bean.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * Fields left unset keep Java defaults: null for every string, nested object and list, 0 for
 * isPurchase and remainingQty, and 0.0 for purchaseAmount.
 */
public class DMSCouponDetailsBean extends BaseBean {

    private String id;
    private String title;
    private String couponTypeId;
    private String status;
    /**
     * maxGetQty and maxUseQty are strings while remainingQty is an int, so a limit must be parsed
     * before it can be compared with the count; for example maxGetQty "5" becomes 5 before it is
     * set against remainingQty 3, and a non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String maxGetQty;
    private String maxUseQty;
    /**
     * The expiration, up-time and down-time objects are each null until set, so callers must check
     * them before reading their fields.
     */
    private CouponExpirationVOBean couponExpirationVO;
    private CouponUpTimeVOBean couponUpTimeVO;
    private CouponDownTimeVOBean couponDownTimeVO;
    private String soldStatus;
    private String couponBizType;
    private String channelId;
    /**
     * amount is kept as text and purchaseAmount as a double; the two are separate fields, and
     * setting one leaves the other unchanged.
     */
    private String amount;
    /**
     * isPurchase is an int, not a boolean, so callers compare it with a number; it reads 0 until
     * set, and 0 cannot be told apart from a value that was never set.
     */
    private int isPurchase;
    private String description;
    private String capacity;
    /**
     * remainingQty is a primitive, so a missing value and a real count of zero both read 0.
     */
    private int remainingQty;
    private double purchaseAmount;
    private String deductionType;
    private String instructions;
    private String tradeId;
    /**
     * startPayTime is text, while the expiration begin and end times are longs, so comparing them
     * needs a conversion first.
     */
    private String startPayTime;
    /**
     * bizIdList and bizIdListStrs are independent: filling the Integer list does not fill the
     * String list, so a reader of bizIdListStrs sees null unless it was set on its own.
     */
    private List<Integer> bizIdList;
    private List<String> bizIdListStrs;
    /**
     * Each list is null until set; nothing creates an empty list by default.
     */
    private List<CouponUsageVOListBean> couponUsageVOList;
    private List<CouponApplicableVehicleVOListBean> couponApplicableVehicleVOList;
    private List<CouponImagesBean> couponImages;
    /**
     * couponInterests and couponInterestsStrs are independent in the same way as the two biz id
     * lists.
     */
    private List<Integer> couponInterests;
    private List<String> couponInterestsStrs;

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

    public CouponExpirationVOBean getCouponExpirationVO() {
        return couponExpirationVO;
    }

    public void setCouponExpirationVO(CouponExpirationVOBean couponExpirationVO) {
        this.couponExpirationVO = couponExpirationVO;
    }

    public CouponUpTimeVOBean getCouponUpTimeVO() {
        return couponUpTimeVO;
    }

    public void setCouponUpTimeVO(CouponUpTimeVOBean couponUpTimeVO) {
        this.couponUpTimeVO = couponUpTimeVO;
    }

    public CouponDownTimeVOBean getCouponDownTimeVO() {
        return couponDownTimeVO;
    }

    public void setCouponDownTimeVO(CouponDownTimeVOBean couponDownTimeVO) {
        this.couponDownTimeVO = couponDownTimeVO;
    }

    public String getSoldStatus() {
        return soldStatus;
    }

    public void setSoldStatus(String soldStatus) {
        this.soldStatus = soldStatus;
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

    public int getIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(int isPurchase) {
        this.isPurchase = isPurchase;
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

    public int getRemainingQty() {
        return remainingQty;
    }

    public void setRemainingQty(int remainingQty) {
        this.remainingQty = remainingQty;
    }

    public double getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(double purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public String getDeductionType() {
        return deductionType;
    }

    public void setDeductionType(String deductionType) {
        this.deductionType = deductionType;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getStartPayTime() {
        return startPayTime;
    }

    public void setStartPayTime(String startPayTime) {
        this.startPayTime = startPayTime;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean.
     */
    public List<Integer> getBizIdList() {
        return bizIdList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to that list
     * show through getBizIdList.
     */
    public void setBizIdList(List<Integer> bizIdList) {
        this.bizIdList = bizIdList;
    }

    public List<String> getBizIdListStrs() {
        return bizIdListStrs;
    }

    public void setBizIdListStrs(List<String> bizIdListStrs) {
        this.bizIdListStrs = bizIdListStrs;
    }

    public List<CouponUsageVOListBean> getCouponUsageVOList() {
        return couponUsageVOList;
    }

    public void setCouponUsageVOList(List<CouponUsageVOListBean> couponUsageVOList) {
        this.couponUsageVOList = couponUsageVOList;
    }

    public List<CouponApplicableVehicleVOListBean> getCouponApplicableVehicleVOList() {
        return couponApplicableVehicleVOList;
    }

    public void setCouponApplicableVehicleVOList(List<CouponApplicableVehicleVOListBean> couponApplicableVehicleVOList) {
        this.couponApplicableVehicleVOList = couponApplicableVehicleVOList;
    }

    public List<CouponImagesBean> getCouponImages() {
        return couponImages;
    }

    public void setCouponImages(List<CouponImagesBean> couponImages) {
        this.couponImages = couponImages;
    }

    public List<Integer> getCouponInterests() {
        return couponInterests;
    }

    public void setCouponInterests(List<Integer> couponInterests) {
        this.couponInterests = couponInterests;
    }

    public List<String> getCouponInterestsStrs() {
        return couponInterestsStrs;
    }

    public void setCouponInterestsStrs(List<String> couponInterestsStrs) {
        this.couponInterestsStrs = couponInterestsStrs;
    }

    /**
     * Validity settings of a coupon: beginTime and endTime are longs that start at 0, and
     * validDays is text. Nothing here checks that beginTime is not after endTime, or how these
     * values relate to expirationTypeId.
     */
    public static class CouponExpirationVOBean extends BaseBean {
        private String couponId;
        private String expirationTypeId;
        private long beginTime;
        private long endTime;
        /**
         * validDays is a string, so using it as a number of days means parsing it first.
         */
        private String validDays;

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

    /**
     * Up-time setting: a type id string and an upTime long that reads 0 until set.
     */
    public static class CouponUpTimeVOBean extends BaseBean {

        private String upTimeTypeId;
        private long upTime;

        public long getUpTime() {
            return upTime;
        }

        public void setUpTime(long upTime) {
            this.upTime = upTime;
        }

        public String getUpTimeTypeId() {
            return upTimeTypeId;
        }

        public void setUpTimeTypeId(String upTimeTypeId) {
            this.upTimeTypeId = upTimeTypeId;
        }
    }

    /**
     * Down-time setting; downTime is a String while upTime in CouponUpTimeVOBean is a long, so
     * comparing the two needs a conversion first.
     */
    public static class CouponDownTimeVOBean extends BaseBean{

        private String downTimeTypeId;
        private String downTime;

        public String getDownTime() {
            return downTime;
        }

        public void setDownTime(String downTime) {
            this.downTime = downTime;
        }

        public String getDownTimeTypeId() {
            return downTimeTypeId;
        }

        public void setDownTimeTypeId(String downTimeTypeId) {
            this.downTimeTypeId = downTimeTypeId;
        }
    }

    /**
     * One usage entry, pairing a couponId with free text in content.
     */
    public static class CouponUsageVOListBean extends BaseBean{

        private String couponId;
        private String content;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One applicable-vehicle entry holding four id and name pairs: brand, series, model and main
     * brand. Each id sits beside its name, but nothing links the two, so setting an id leaves its
     * name as it was.
     */
    public static class CouponApplicableVehicleVOListBean extends BaseBean{

        private String vehicleBrandId;
        private String vehicleBrandName;
        private String vehicleSeriesId;
        private String vehicleSeriesName;
        private String vehicleModelId;
        private String vehicleModelName;
        private String vehicleMainBrandId;
        private String vehicleMainBrandName;

        public String getVehicleBrandId() {
            return vehicleBrandId;
        }

        public void setVehicleBrandId(String vehicleBrandId) {
            this.vehicleBrandId = vehicleBrandId;
        }

        public String getVehicleBrandName() {
            return vehicleBrandName;
        }

        public void setVehicleBrandName(String vehicleBrandName) {
            this.vehicleBrandName = vehicleBrandName;
        }

        public String getVehicleSeriesId() {
            return vehicleSeriesId;
        }

        public void setVehicleSeriesId(String vehicleSeriesId) {
            this.vehicleSeriesId = vehicleSeriesId;
        }

        public String getVehicleSeriesName() {
            return vehicleSeriesName;
        }

        public void setVehicleSeriesName(String vehicleSeriesName) {
            this.vehicleSeriesName = vehicleSeriesName;
        }

        public String getVehicleModelId() {
            return vehicleModelId;
        }

        public void setVehicleModelId(String vehicleModelId) {
            this.vehicleModelId = vehicleModelId;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public String getVehicleMainBrandId() {
            return vehicleMainBrandId;
        }

        public void setVehicleMainBrandId(String vehicleMainBrandId) {
            this.vehicleMainBrandId = vehicleMainBrandId;
        }

        public String getVehicleMainBrandName() {
            return vehicleMainBrandName;
        }

        public void setVehicleMainBrandName(String vehicleMainBrandName) {
            this.vehicleMainBrandName = vehicleMainBrandName;
        }
    }

    /**
     * One image entry: an image type id, the coupon id and the image URL, all stored as plain
     * strings with no checks.
     */
    public static class CouponImagesBean extends BaseBean{

        private String imageTypeId;
        private String couponId;
        private String imageUrl;

        public String getImageTypeId() {
            return imageTypeId;
        }

        public void setImageTypeId(String imageTypeId) {
            this.imageTypeId = imageTypeId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }
    }
}
