/*
 * Holds one coupon with numeric times, its images and the dealers where it applies. Both lists
 * stay null until populated. Picking an image for display means filtering couponImages by
 * imageTypeId.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 用户的一张卡券；时间为毫秒。
 */
public class CouponUserListBean extends BaseBean {
    private String title;
    private int couponId;
    /**
     * instanceNo is kept as a String, unlike the int couponId, so leading zeros or non-digit
     * characters survive.
     */
    private String instanceNo;
    private long beginTime;
    /**
     * Both bounds are longs, and nothing here checks that beginTime precedes endTime.
     */
    private long endTime;
    private long createInstanceTime;
    private List<CouponImagesBean> couponImages;
    /**
     * Null until populated, so callers check it before iterating.
     */
    private List<CouponApplicableMerListBean> couponApplicableMerList;

    public String getTitle() {
        return title;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getInstanceNo() {
        return instanceNo;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getCreateInstanceTime() {
        return createInstanceTime;
    }

    public List<CouponImagesBean> getCouponImages() {
        return couponImages;
    }

    public List<CouponApplicableMerListBean> getCouponApplicableMerList() {
        return couponApplicableMerList;
    }

    /**
     * 卡券图片，imageTypeId 为 1 的是列表图。
     */
    public static class CouponImagesBean extends BaseBean {
        private int imageTypeId;
        private String imageUrl;

        public int getImageTypeId() {
            return imageTypeId;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * 可使用卡券的经销商。
     */
    public static class CouponApplicableMerListBean extends BaseBean {
        private String dealerCode;
        private String dealerName;

        public String getDealerCode() {
            return dealerCode;
        }

        public String getDealerName() {
            return dealerName;
        }
    }
}
