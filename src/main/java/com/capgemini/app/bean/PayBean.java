/*
 * Settlement-statement payload: summary fields at top level and a PaymentDetailBean with car,
 * service advisor, time and coupon details. Some values appear at both levels (dealerName,
 * payTime) and are stored separately, with nothing keeping them equal. Amounts and times are
 * strings, while statusCode and totalMiles are ints.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 待支付/已支付的一笔结算单。
 */
public class PayBean extends BaseBean {
    private String paymentTitle;
    private String dealerName;
    /**
     * amountPayable is a String, so arithmetic or formatting needs parsing first.
     */
    private String amountPayable;
    private String launchTime;
    private String payTime;
    /**
     * refundTime and refundTip stay null unless present.
     */
    private String refundTime;
    private String refundTip;
    /**
     * statementStatus is text while statusCode is an int. They are separate fields, and nothing
     * here derives one from the other.
     */
    private String statementStatus;
    private int statusCode;
    private String tradeId;
    private String orderType;
    /**
     * Null until populated, so read it through getPaymentDetail with a null check.
     */
    private PaymentDetailBean paymentDetail;

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getAmountPayable() {
        return amountPayable;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundTip() {
        return refundTip;
    }

    public String getStatementStatus() {
        return statementStatus;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getOrderType() {
        return orderType;
    }

    public PaymentDetailBean getPaymentDetail() {
        return paymentDetail;
    }

    public static class PaymentDetailBean extends BaseBean {
        private String statementNo;
        private String carModel;
        private String carNo;
        private String vin;
        /**
         * Duplicates the top-level dealerName, and the two are independent fields.
         */
        private String dealerName;
        private String saName;
        private String saPhone;
        private String payTime;
        private String cancelTime;
        private String refundSuccessTime;
        /**
         * totalMiles is an int, so fractional readings cannot be held.
         */
        private int totalMiles;
        /**
         * Only coupon names are carried, with no amounts or ids.
         */
        private List<CouponInfosBean> couponInfos;

        public String getStatementNo() {
            return statementNo;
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

        public String getDealerName() {
            return dealerName;
        }

        public String getSaName() {
            return saName;
        }

        public String getSaPhone() {
            return saPhone;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public String getRefundSuccessTime() {
            return refundSuccessTime;
        }

        public int getTotalMiles() {
            return totalMiles;
        }

        public List<CouponInfosBean> getCouponInfos() {
            return couponInfos;
        }

        public static class CouponInfosBean extends BaseBean {
            private String couponName;

            public String getCouponName() {
                return couponName;
            }
        }
    }
}
