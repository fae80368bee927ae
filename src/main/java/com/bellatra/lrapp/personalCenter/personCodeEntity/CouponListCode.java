/*
 * Models a coupon list result in three nested levels: an outer envelope with a numeric code, a
 * message and one ObjBean; the ObjBean with record counts and a list of DataBean; and each
 * DataBean describing one coupon entry. Every level is a plain mutable bean with no logic. Every
 * class implements Serializable, so the whole graph can be written with Java serialization as long
 * as the list it holds is itself serializable.
 */
package com.bellatra.lrapp.personalCenter.personCodeEntity;

import java.io.Serializable;
import java.util.List;

public class CouponListCode implements Serializable {

    /**
     * Primitive int, so it reads 0 when never set, and a missing code cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setObj is called, and getObj returns it as is, so readers must check for
     * null before reaching the counts or the data list.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it holds no hidden reference to an outer CouponListCode and can be
     * created and serialized on its own.
     */
    public static class ObjBean implements Serializable {

        /**
         * Both record counts are strings, unlike total, so any arithmetic on them needs a parse
         * first, and a null or non-numeric value fails at that point rather than here.
         */
        private String recordsTotal;
        private String recordsFiltered;
        /**
         * Primitive int defaulting to 0; nothing here ties it to the size of data or to the two
         * string counts, so they can disagree.
         */
        private int total;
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
         * Returns the stored list itself, so changes through it alter this bean; it is null when
         * the list was never set.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One coupon entry, also static and Serializable, so each element of the data list can be
         * serialized along with its parent.
         */
        public static class DataBean implements Serializable {

            /**
             * The entry id is a string while couponsUserId is an int, so the two are not
             * interchangeable.
             */
            private String id;
            private String userCouponsCode;
            private String userCouponsName;
            private String userCouponsType;
            private String userCouponsVin;
            /**
             * The start date, end date, expireTime and updateTime are all raw strings with no
             * parsing or ordering check here, so the caller must parse them before comparing.
             */
            private String userCouponsStartDate;
            private String userCouponsEndDate;
            /**
             * Primitive int, so an entry without this value reads as 0.
             */
            private int userServicePlan;
            /**
             * The status and its description, userCouponsStatusDescribe, are separate fields with
             * nothing keeping them in step.
             */
            private String userCouponsStatus;
            private String userCouponsStatusDescribe;
            private String couponsDesc;
            /**
             * Banner and description URLs are stored exactly as given, with no validation.
             */
            private String couponsBannerUrl;
            private String couponsDescUrl;
            private String campaignType;
            private String expireTime;
            private String cerWoDealerId;
            private String cerWoDealerName;
            private String visualQrCode;
            /**
             * Primitive int, so an absent value reads as 0.
             */
            private int couponsUserId;
            private String updateTime;

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getCouponsUserId() {
                return couponsUserId;
            }

            public void setCouponsUserId(int couponsUserId) {
                this.couponsUserId = couponsUserId;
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

            public String getCampaignType() {
                return campaignType;
            }

            public void setCampaignType(String campaignType) {
                this.campaignType = campaignType;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public String getCerWoDealerId() {
                return cerWoDealerId;
            }

            public void setCerWoDealerId(String cerWoDealerId) {
                this.cerWoDealerId = cerWoDealerId;
            }

            public String getCerWoDealerName() {
                return cerWoDealerName;
            }

            public void setCerWoDealerName(String cerWoDealerName) {
                this.cerWoDealerName = cerWoDealerName;
            }

            public String getVisualQrCode() {
                return visualQrCode;
            }

            public void setVisualQrCode(String visualQrCode) {
                this.visualQrCode = visualQrCode;
            }
        }
    }
}
