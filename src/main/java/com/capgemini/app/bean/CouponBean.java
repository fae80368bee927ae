/*
 * Holds a coupon list result made of two record counts kept as text, an int count and a list of
 * DataBean entries. Each entry describes one coupon: its codes, validity dates, status, display
 * texts, button settings and money amounts. Both classes are plain mutable holders: every setter
 * stores its argument as given and every getter returns the stored value or reference. There are
 * no checks, parsing or defaults beyond Java's own, which are null for objects and 0 for int. A
 * caller fills the result through the setters and then walks getData(), so the list and its
 * entries are shared with whoever set them.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

public class CouponBean extends BaseBean {

    /**
     * Kept as a String rather than a number, so any arithmetic or comparison with total needs a
     * parse first; it reads null until set.
     */
    private String recordsTotal;             //总记录数
    private String recordsFiltered;             //过滤后的总记录数

    /**
     * An int, so it reads 0 both when never set and when set to zero; nothing here ties it to the
     * size of data or to the two text counts.
     */
    private int total;             //获取多少条
    /**
     * Null until setData is called, so callers that loop over the entries must handle null as well
     * as an empty list.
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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData, and changes made through getData show in the caller's list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon entry. Field types are mixed: id, couponsId, userServicePlan, couponsJumpId and
     * couponsPickType are int and default to 0, five fields are Object, and the rest, dates and
     * money included, are String.
     */
    public static class DataBean extends BaseBean {

        private String updateTime;
        private int id;
        /**
         * This field and the next three are typed Object, so the getters hand back whatever was
         * stored; callers must check the runtime type before casting, and each reads null when
         * never set.
         */
        private Object couponsUserId;
        private Object expireTime;
        private Object cerWoDealerId;
        private Object cerWoDealerName;
        private String userCouponsCode;
        private String userCouponsName;
        private String userCouponsType;
        /**
         * userCouponsVin and vinNo are separate fields; setting one never changes the other.
         */
        private String userCouponsVin;
        /**
         * Start and end dates are plain text with no format enforced here, so ordering or expiry
         * checks need parsing by the caller; comparing them as strings orders them correctly only
         * if both use one fixed-width format.
         */
        private String userCouponsStartDate;
        private String userCouponsEndDate;
        private int userServicePlan;
        /**
         * The status and its describe text are set independently, so nothing keeps the description
         * in step with the status value.
         */
        private String userCouponsStatus;
        private String userCouponsStatusDescribe;
        private String couponsDesc;
        /**
         * Banner and description URLs are stored as plain text with no format check.
         */
        private String couponsBannerUrl;
        private String couponsDescUrl;
        /**
         * couponsId and id are separate int fields; both read 0 when unset, so 0 cannot tell an
         * absent id from a real zero.
         */
        private int couponsId;
        /**
         * Also typed Object, so its getter returns whatever was stored, with no conversion to text
         * or image.
         */
        private Object visualQrCode;

        private String campaignType;
        private String userCouponsAppType;
        /**
         * couponCode sits beside userCouponsCode as an independent field; neither is derived from
         * the other.
         */
        private String couponCode;
        /**
         * An int, so a value that was never set reads 0.
         */
        private int couponsJumpId;



        /**
         * couponsButton, couponsButtonCode and couponsDisplayBtn are three independent strings; no
         * setter here derives one from another.
         */
        private String couponsButton;

        private String vinNo;

        private String couponsButtonCode;
        private String couponsDisplayBtn;

        /**
         * Stored as text like the other time values in this entry, and null until set.
         */
        private String recordCouponsUseTime;

        /**
         * The use type, scope, instruction and attention fields are free text with no fixed set of
         * values enforced here.
         */
        private String couponsUseType;

        private String couponsScope;

        private String couponsInstruction;

        private String couponsAttention;

        /**
         * Total and remaining money are Strings, so a ratio between them needs both parsed first;
         * for example "50" remaining of "200" total gives 50 / 200 = 0.25 only after conversion to
         * numbers.
         */
        private String couponTotalMoney;

        private String couponRemainMoney;

        /**
         * An int, so 0 is both the unset default and a possible real value.
         */
        private int couponsPickType;


        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCouponsUserId() {
            return couponsUserId;
        }

        public void setCouponsUserId(Object couponsUserId) {
            this.couponsUserId = couponsUserId;
        }

        public Object getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(Object expireTime) {
            this.expireTime = expireTime;
        }

        public Object getCerWoDealerId() {
            return cerWoDealerId;
        }

        public void setCerWoDealerId(Object cerWoDealerId) {
            this.cerWoDealerId = cerWoDealerId;
        }

        public Object getCerWoDealerName() {
            return cerWoDealerName;
        }

        public void setCerWoDealerName(Object cerWoDealerName) {
            this.cerWoDealerName = cerWoDealerName;
        }

        public String getUserCouponsCode() {
            return userCouponsCode;
        }

        public void setUserCouponsCode(String userCouponsCode) {
            this.userCouponsCode = userCouponsCode;
        }

        public String getUserCouponsName() {
            return userCouponsName;
        }

        public void setUserCouponsName(String userCouponsName) {
            this.userCouponsName = userCouponsName;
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

        public String getUserCouponsStartDate() {
            return userCouponsStartDate;
        }

        public void setUserCouponsStartDate(String userCouponsStartDate) {
            this.userCouponsStartDate = userCouponsStartDate;
        }

        public String getUserCouponsEndDate() {
            return userCouponsEndDate;
        }

        public void setUserCouponsEndDate(String userCouponsEndDate) {
            this.userCouponsEndDate = userCouponsEndDate;
        }

        public int getUserServicePlan() {
            return userServicePlan;
        }

        public void setUserServicePlan(int userServicePlan) {
            this.userServicePlan = userServicePlan;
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

        public String getCouponsDesc() {
            return couponsDesc;
        }

        public void setCouponsDesc(String couponsDesc) {
            this.couponsDesc = couponsDesc;
        }

        public String getCouponsBannerUrl() {
            return couponsBannerUrl;
        }

        public void setCouponsBannerUrl(String couponsBannerUrl) {
            this.couponsBannerUrl = couponsBannerUrl;
        }

        public String getCouponsDescUrl() {
            return couponsDescUrl;
        }

        public void setCouponsDescUrl(String couponsDescUrl) {
            this.couponsDescUrl = couponsDescUrl;
        }

        public int getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(int couponsId) {
            this.couponsId = couponsId;
        }

        public Object getVisualQrCode() {
            return visualQrCode;
        }

        public void setVisualQrCode(Object visualQrCode) {
            this.visualQrCode = visualQrCode;
        }

        public String getCampaignType() {
            return campaignType;
        }

        public void setCampaignType(String campaignType) {
            this.campaignType = campaignType;
        }

        public String getUserCouponsAppType() {
            return userCouponsAppType;
        }

        public void setUserCouponsAppType(String userCouponsAppType) {
            this.userCouponsAppType = userCouponsAppType;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public int getCouponsJumpId() {
            return couponsJumpId;
        }

        public void setCouponsJumpId(int couponsJumpId) {
            this.couponsJumpId = couponsJumpId;
        }

        public String getCouponsButton() {
            return couponsButton;
        }

        public void setCouponsButton(String couponsButton) {
            this.couponsButton = couponsButton;
        }

        public String getVinNo() {
            return vinNo;
        }

        public void setVinNo(String vinNo) {
            this.vinNo = vinNo;
        }

        public String getCouponsButtonCode() {
            return couponsButtonCode;
        }

        public void setCouponsButtonCode(String couponsButtonCode) {
            this.couponsButtonCode = couponsButtonCode;
        }

        public String getCouponsDisplayBtn() {
            return couponsDisplayBtn;
        }

        public void setCouponsDisplayBtn(String couponsDisplayBtn) {
            this.couponsDisplayBtn = couponsDisplayBtn;
        }

        public String getRecordCouponsUseTime() {
            return recordCouponsUseTime;
        }

        public void setRecordCouponsUseTime(String recordCouponsUseTime) {
            this.recordCouponsUseTime = recordCouponsUseTime;
        }

        public String getCouponsUseType() {
            return couponsUseType;
        }

        public void setCouponsUseType(String couponsUseType) {
            this.couponsUseType = couponsUseType;
        }

        public String getCouponsScope() {
            return couponsScope;
        }

        public void setCouponsScope(String couponsScope) {
            this.couponsScope = couponsScope;
        }

        public String getCouponsInstruction() {
            return couponsInstruction;
        }

        public void setCouponsInstruction(String couponsInstruction) {
            this.couponsInstruction = couponsInstruction;
        }

        public String getCouponsAttention() {
            return couponsAttention;
        }

        public void setCouponsAttention(String couponsAttention) {
            this.couponsAttention = couponsAttention;
        }

        public String getCouponTotalMoney() {
            return couponTotalMoney;
        }

        public void setCouponTotalMoney(String couponTotalMoney) {
            this.couponTotalMoney = couponTotalMoney;
        }

        public String getCouponRemainMoney() {
            return couponRemainMoney;
        }

        public void setCouponRemainMoney(String couponRemainMoney) {
            this.couponRemainMoney = couponRemainMoney;
        }

        public int getCouponsPickType() {
            return couponsPickType;
        }

        /**
         * Like the other setters it only assigns, so any int, negatives included, is accepted.
         */
        public void setCouponsPickType(int couponsPickType) {
            this.couponsPickType = couponsPickType;
        }

    }
}
