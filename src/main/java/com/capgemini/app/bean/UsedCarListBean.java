/*
 * Holds one page of used-car listings, each one a DataBean of display values. Every field,
 * including mileage, dates and prices, is a String, so any arithmetic or sorting on them needs
 * parsing first, and there are no setters.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 二手车列表的一页。
 */
public class UsedCarListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean {
        /**
         * The id is a String here, unlike the numeric ids in the other beans, so compare it with
         * equals.
         */
        private String id;
        private String carType;
        private String firstDate;
        private String mileage;
        private String headstockPic;
        private String monthlyAmount;
        private String newCarGuidePrice;
        private String salesPrice;

        public String getId() {
            return id;
        }

        public String getCarType() {
            return carType;
        }

        public String getFirstDate() {
            return firstDate;
        }

        public String getMileage() {
            return mileage;
        }

        public String getHeadstockPic() {
            return headstockPic;
        }

        public String getMonthlyAmount() {
            return monthlyAmount;
        }

        public String getNewCarGuidePrice() {
            return newCarGuidePrice;
        }

        public String getSalesPrice() {
            return salesPrice;
        }
    }
}
