/*
 * Flat statement-history record. Unlike PayBean, car, advisor and coupon fields sit at top level
 * instead of inside a nested detail object. All values are read-only through getters and stay at
 * defaults until populated.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 历史结算单。
 */
public class PayHistoryBean extends BaseBean {
    private String title;
    private String dealerName;
    private String carModel;
    private String carNo;
    private String vin;
    private String saName;
    private String saPhone;
    private String statementNo;
    private String tradeId;
    private String estimateNo;
    /**
     * The amount is a String, so sums or comparisons need parsing first.
     */
    private String amountPayable;
    private int totalMiles;
    /**
     * isFinish is an int while isOnlinePay is a String, so each flag is checked with its own type.
     */
    private int isFinish;
    private String isOnlinePay;
    private List<CouponInfoListBean> couponInfoList;

    public String getTitle() {
        return title;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getVin() {
        return vin;
    }

    public String getSaName() {
        return saName;
    }

    public String getSaPhone() {
        return saPhone;
    }

    public String getStatementNo() {
        return statementNo;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getEstimateNo() {
        return estimateNo;
    }

    public String getAmountPayable() {
        return amountPayable;
    }

    public int getTotalMiles() {
        return totalMiles;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public String getIsOnlinePay() {
        return isOnlinePay;
    }

    public List<CouponInfoListBean> getCouponInfoList() {
        return couponInfoList;
    }

    /**
     * Carries only a coupon name.
     */
    public static class CouponInfoListBean extends BaseBean {
        private String couponName;

        public String getCouponName() {
            return couponName;
        }
    }
}
