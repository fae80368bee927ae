/*
 * Holds an order's status text, timestamps for seven numbered states, four money amounts and a
 * nested dealer-contact object, all as plain strings set and read through accessors. Nothing here
 * parses, validates or relates these values. The class does not check that the amounts add up,
 * that timestamps follow the state order, or that status matches the last timestamp set.
 */
package com.capgemini.app.bean;

public class OrderStatus {

    /**
     * The state*Time fields and status have package access, so any class in com.capgemini.app.bean
     * can read or write them directly, bypassing the accessors; each is null until set. They are
     * declared with state7Time before state5Time, but nothing depends on that order.
     */
    String state1Time;
    String state2Time;
    String state3Time;
    String state4Time;
    String state7Time;
    String state5Time;
    String state6Time;
    String status;

    /**
     * These four amounts are public as well as having accessors, so plain assignments can bypass
     * the setters. Being strings, they must be parsed before any arithmetic; + on two of them
     * joins the text instead of adding.
     */
    public String couponTotalMoney;
    public String dealerAmount;
    public String ownerAmount;
    public String totalMoney;

    DealerInfo dealerInfo;
    /**
     * DealerInfo is a non-static inner class, so creating one outside OrderStatus needs an
     * enclosing instance, as in order.new DealerInfo(); its two telephone strings are only stored
     * and returned, with no format check.
     */
    public class DealerInfo{
        private String lrSalesTel;
        private String lrAftersalesTel;
        public String getLrSalesTel() {
            return lrSalesTel;
        }
        public void setLrSalesTel(String lrSalesTel) {
            this.lrSalesTel = lrSalesTel;
        }
        public String getLrAftersalesTel() {
            return lrAftersalesTel;
        }
        public void setLrAftersalesTel(String lrAftersalesTel) {
            this.lrAftersalesTel = lrAftersalesTel;
        }

    }

    public DealerInfo getDealerInfo() {
        return dealerInfo;
    }

    public void setDealerInfo(DealerInfo dealerInfo) {
        this.dealerInfo = dealerInfo;
    }

    public String getState1Time() {
        return state1Time;
    }

    public void setState1Time(String state1Time) {
        this.state1Time = state1Time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getState2Time() {
        return state2Time;
    }

    public void setState2Time(String state2Time) {
        this.state2Time = state2Time;
    }

    public String getState3Time() {
        return state3Time;
    }

    public void setState3Time(String state3Time) {
        this.state3Time = state3Time;
    }

    public String getState4Time() {
        return state4Time;
    }

    public String getState7Time() {
        return state7Time;
    }

    public void setState7Time(String state7Time) {
        this.state7Time = state7Time;
    }

    public void setState4Time(String state4Time) {
        this.state4Time = state4Time;
    }

    public String getState5Time() {
        return state5Time;
    }

    public void setState5Time(String state5Time) {
        this.state5Time = state5Time;
    }

    public String getState6Time() {
        return state6Time;
    }

    public void setState6Time(String state6Time) {
        this.state6Time = state6Time;
    }

    public String getDealerAmount() {
        return dealerAmount;
    }

    public void setDealerAmount(String dealerAmount) {
        this.dealerAmount = dealerAmount;
    }

    public String getCouponTotalMoney() {
        return couponTotalMoney;
    }

    public void setCouponTotalMoney(String couponTotalMoney) {
        this.couponTotalMoney = couponTotalMoney;
    }

    public String getOwnerAmount() {
        return ownerAmount;
    }

    public void setOwnerAmount(String ownerAmount) {
        this.ownerAmount = ownerAmount;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
