/*
 * Carries a fee estimate as a plain bean: count, total time, total amount, mileage and item list,
 * with no computation between them.
 */
package com.capgemini.app.api;

import java.util.List;

/**
 *
 *  返回费用明细
 */
 public class FeeDetails {

        private int estimateCount;
        private int totalTime;
        /**
         * Held as an int, so no fractional amount survives here, unlike the float totalMoney in
         * AppointmentData.
         */
        private int totalMoney;
        private List<FeeItems> feeItems;
        private int mileage;

        public void setEstimateCount(int estimateCount) {
            this.estimateCount = estimateCount;
        }
        public int getEstimateCount() {
            return estimateCount;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }
        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalMoney(int totalMoney) {
            this.totalMoney = totalMoney;
        }
        public int getTotalMoney() {
            return totalMoney;
        }

        /**
         * Keeps the caller's list reference itself, so later changes to that list show through
         * getFeeItems; null until this is called.
         */
        public void setFeeItems(List<FeeItems> feeItems) {
            this.feeItems = feeItems;
        }
        public List<FeeItems> getFeeItems() {
            return feeItems;
        }

        public void setMileage(int mileage) {
            this.mileage = mileage;
        }
        public int getMileage() {
            return mileage;
        }

    }
