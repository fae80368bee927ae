/*
 * Describes a coupon definition with its name, type ids, issuing merchant, validity window, face
 * and purchase amounts, stock counts and flags. Three nested classes hold its lists of images,
 * applicable merchants and applicable vehicles. Every member is a plain field with a getter and
 * setter that store and return values as given, so lists are shared by reference and unset fields
 * read null, 0 or 0.0. Numeric data is split across types: some quantities are int and others
 * String, and ids are String on the outer class but int or Object in nested ones, so comparing
 * across them needs conversion first.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

public class DMSCouponBean extends BaseBean {

    /**
     * A String id, while CouponApplicableMerListBean.couponId is an int; matching a merchant entry
     * to this coupon needs one side converted, for example "12" parsed to 12.
     */
    private String id;
    private String title;//优惠券名称
    private String couponTypeId;//优惠券类别id
    private String couponBizType;
    private String merchantId;//经销商编码
    private String issueTypeId;
    private String soldModeId;
    private String expirationTypeId;
    /**
     * Kept as text, so any date arithmetic with it needs a parse first; it is null when unset.
     */
    private String validDays; //有效期（天数）
    /**
     * beginTime and endTime are long values that read 0 when never set, so a window from 0 to 0
     * may mean unset rather than real; this class checks no ordering between the two.
     */
    private long  beginTime;// 有效期交易开始时间
    private long endTime;// 有效期交易结束时间
    private String channelId;
    /**
     * amount and purchaseAmount are double, so sums of money values can pick up binary rounding;
     * for example 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double amount;//优惠券面值
    private double purchaseAmount;
    /**
     * isPurchase is an int flag while isRestrict and isShow are Strings, so each must be tested in
     * its own type.
     */
    private int isPurchase;
    /**
     * remainingQty and capacity are int but soldQty, usedQty and unusedQty are String, so capacity
     * minus sold needs soldQty parsed: capacity 100 and soldQty "40" give 100 - 40 = 60, while a
     * null or non-numeric string fails to parse.
     */
    private int remainingQty;
    private int capacity;
    private String soldQty;
    private String usedQty;//已使用数量
    private String unusedQty;
    private String status;
    private int soldStatus;
    private String isRestrict;
    private String isShow;
    /**
     * An int, unlike the long beginTime and endTime, so it cannot hold values above 2147483647.
     */
    private int createInstanceTime;

    /**
     * Null until set; the setter keeps the caller's list, so later edits to it show here.
     */
    private List<Integer> bizIdList;// 业务id
    private List<CouponImagesBean> couponImages;
    private List<CouponApplicableMerListBean> couponApplicableMerList;
    /**
     * Held as one String value and not parsed here; it reads null when unset.
     */
    private String couponExpirationVO;   //优惠券有效期
    private List<CouponApplicableVehicleVOListBean> couponApplicableVehicleVOList;


    public String getExpirationTypeId() {
        return expirationTypeId;
    }

    public void setExpirationTypeId(String expirationTypeId) {
        this.expirationTypeId = expirationTypeId;
    }

    public String getCouponBizType() {
        return couponBizType;
    }

    public void setCouponBizType(String couponBizType) {
        this.couponBizType = couponBizType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsedQty() {
        return usedQty;
    }

    public void setUsedQty(String usedQty) {
        this.usedQty = usedQty;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getIssueTypeId() {
        return issueTypeId;
    }

    public void setIssueTypeId(String issueTypeId) {
        this.issueTypeId = issueTypeId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getSoldModeId() {
        return soldModeId;
    }

    public void setSoldModeId(String soldModeId) {
        this.soldModeId = soldModeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRemainingQty() {
        return remainingQty;
    }

    public void setRemainingQty(int remainingQty) {
        this.remainingQty = remainingQty;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(int isPurchase) {
        this.isPurchase = isPurchase;
    }

    public int getSoldStatus() {
        return soldStatus;
    }

    public void setSoldStatus(int soldStatus) {
        this.soldStatus = soldStatus;
    }

    public String getIsRestrict() {
        return isRestrict;
    }

    public void setIsRestrict(String isRestrict) {
        this.isRestrict = isRestrict;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public double getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(double purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public String getSoldQty() {
        return soldQty;
    }

    public void setSoldQty(String soldQty) {
        this.soldQty = soldQty;
    }

    public String getUnusedQty() {
        return unusedQty;
    }

    public void setUnusedQty(String unusedQty) {
        this.unusedQty = unusedQty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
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

    public Object getCouponExpirationVO() {
        return couponExpirationVO;
    }

    public void setCouponExpirationVO(String couponExpirationVO) {
        this.couponExpirationVO = couponExpirationVO;
    }


    public List<Integer> getBizIdList() {
        return bizIdList;
    }

    public void setBizIdList(List<Integer> bizIdList) {
        this.bizIdList = bizIdList;
    }

    public List<CouponImagesBean> getCouponImages() {
        return couponImages;
    }

    public void setCouponImages(List<CouponImagesBean> couponImages) {
        this.couponImages = couponImages;
    }

    public List<CouponApplicableMerListBean> getCouponApplicableMerList() {
        return couponApplicableMerList;
    }

    public void setCouponApplicableMerList(List<CouponApplicableMerListBean> couponApplicableMerList) {
        this.couponApplicableMerList = couponApplicableMerList;
    }

    public int getCreateInstanceTime() {
        return createInstanceTime;
    }

    public void setCreateInstanceTime(int createInstanceTime) {
        this.createInstanceTime = createInstanceTime;
    }

    public List<CouponApplicableVehicleVOListBean> getCouponApplicableVehicleVOList() {
        return couponApplicableVehicleVOList;
    }

    public void setCouponApplicableVehicleVOList(List<CouponApplicableVehicleVOListBean> couponApplicableVehicleVOList) {
        this.couponApplicableVehicleVOList = couponApplicableVehicleVOList;
    }

    /**
     * One image entry; imageTypeId reads 0 when unset, and couponId is a String like the outer id,
     * so the two must be compared with equals, not ==.
     */
    public static class CouponImagesBean extends BaseBean {
        private int imageTypeId;
        private String imageUrl;
        private String couponId;

        public int getImageTypeId() {
            return imageTypeId;
        }

        public void setImageTypeId(int imageTypeId) {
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

    /**
     * One merchant where the coupon applies; couponId and merchantId are int here while the outer
     * merchantId is a String, so linking them needs a parse, for example "305" becomes 305.
     */
    public static class CouponApplicableMerListBean extends BaseBean {
        private  int couponId;
        private  int merchantId;
        private  String merchantNo;
        private  String dealerName;
        /**
         * dealerCode, dealerName and merchantNo are separate strings with no link kept between
         * them.
         */
        private String dealerCode;



        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }


        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }
    }

    /**
     * One vehicle scope entry: brand, series and model ids are Object and keep whatever type was
     * stored, while the main brand id is a String; callers must check an id's type before casting,
     * and any level left unset reads null.
     */
    public static class CouponApplicableVehicleVOListBean extends BaseBean{


        private Object vehicleBrandId;
        private String vehicleBrandName;
        private Object vehicleSeriesId;
        private String vehicleSeriesName;
        private Object vehicleModelId;
        private String vehicleModelName;
        private String vehicleMainBrandId;
        private String vehicleMainBrandName;


        /**
         * Returns the stored object as is, so its runtime type depends entirely on what
         * setVehicleBrandId received.
         */
        public Object getVehicleBrandId() {
            return vehicleBrandId;
        }

        public void setVehicleBrandId(Object vehicleBrandId) {
            this.vehicleBrandId = vehicleBrandId;
        }

        public String getVehicleBrandName() {
            return vehicleBrandName;
        }

        public void setVehicleBrandName(String vehicleBrandName) {
            this.vehicleBrandName = vehicleBrandName;
        }

        public Object getVehicleSeriesId() {
            return vehicleSeriesId;
        }

        public void setVehicleSeriesId(Object vehicleSeriesId) {
            this.vehicleSeriesId = vehicleSeriesId;
        }

        public String getVehicleSeriesName() {
            return vehicleSeriesName;
        }

        public void setVehicleSeriesName(String vehicleSeriesName) {
            this.vehicleSeriesName = vehicleSeriesName;
        }

        public Object getVehicleModelId() {
            return vehicleModelId;
        }

        public void setVehicleModelId(Object vehicleModelId) {
            this.vehicleModelId = vehicleModelId;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        /**
         * Unlike the other ids in this class this one is a String, so it compares with equals
         * rather than by number.
         */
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


}
