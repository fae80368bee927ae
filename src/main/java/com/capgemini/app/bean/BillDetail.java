/*
 * Data holder for a bill. Money values are Strings, counters and type codes are ints, flags are
 * booleans, and three lists hold driving-road, fee and channel entries. It does not extend
 * BaseBean as the other beans do. Its fields have no access modifier, so code in the same package
 * can read and write them without the accessors.
 */
package com.capgemini.app.bean;

import java.util.List;

public class BillDetail {

    String shouldPayFee; // 应支付
    /**
     * reward, riskAmount, voucherAmount, totalMoney and platformPaid are text like shouldPayFee,
     * so any sum across them needs parsing first.
     */
    String reward;
    String riskAmount;
    /**
     * riskType, rewardRule, discountType, ePayType, selectChannelType and showMileageDetail are
     * int codes with no named constants in this class; each defaults to 0.
     */
    int riskType;
    String voucherAmount;
    String totalMoney;
    int rewardRule;
    /**
     * mileage and driveTime are ints that default to 0.
     */
    int mileage;
    int driveTime;
    int voucherId;
    /**
     * etime is a long and holds 0 until set.
     */
    long  etime;
    boolean  enterprisePay;
    /**
     * The accessors are isNew() and setNew(), following the boolean getter pattern that drops the
     * is prefix, so the property name is "new".
     */
    boolean isNew;
    int showMileageDetail;
    int discountType;
    /**
     * The accessors keep the lowercase e as getePayType and setePayType.
     */
    int ePayType;
    int selectChannelType;
    String platformPaid;
    /**
     * enterprisePay, isNew and notNeedPay are false until set.
     */
    boolean notNeedPay;
    /**
     * All three lists are null until set. Each getter returns the stored list itself, not a copy.
     */
    List<DrivingRoad> drivingRoads;
    List<FeeItem> feeItems;
    List<ChannelItem> channelItems;

    public String getRiskAmount() {
        return riskAmount;
    }

    public void setRiskAmount(String riskAmount) {
        this.riskAmount = riskAmount;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getShouldPayFee() {
        return shouldPayFee;
    }

    public void setShouldPayFee(String shouldPayFee) {
        this.shouldPayFee = shouldPayFee;
    }

    public int getRewardRule() {
        return rewardRule;
    }

    public void setRewardRule(int rewardRule) {
        this.rewardRule = rewardRule;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(String voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }


    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getShowMileageDetail() {
        return showMileageDetail;
    }

    public void setShowMileageDetail(int showMileageDetail) {
        this.showMileageDetail = showMileageDetail;
    }

    public boolean isEnterprisePay() {
        return enterprisePay;
    }

    public void setEnterprisePay(boolean enterprisePay) {
        this.enterprisePay = enterprisePay;
    }

    public int getRiskType() {
        return riskType;
    }

    public void setRiskType(int riskType) {
        this.riskType = riskType;
    }

    public int getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(int driveTime) {
        this.driveTime = driveTime;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }

    public long getEtime() {
        return etime;
    }

    public void setEtime(long etime) {
        this.etime = etime;
    }

    public int getSelectChannelType() {
        return selectChannelType;
    }

    public void setSelectChannelType(int selectChannelType) {
        this.selectChannelType = selectChannelType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getPlatformPaid() {
        return platformPaid;
    }

    public void setPlatformPaid(String platformPaid) {
        this.platformPaid = platformPaid;
    }

    public int getePayType() {
        return ePayType;
    }

    public void setePayType(int ePayType) {
        this.ePayType = ePayType;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public boolean isNotNeedPay() {
        return notNeedPay;
    }

    public void setNotNeedPay(boolean notNeedPay) {
        this.notNeedPay = notNeedPay;
    }

    public List<FeeItem> getFeeItems() {
        return feeItems;
    }

    /**
     * Stores the given list reference; later changes to that list show up through getFeeItems.
     */
    public void setFeeItems(List<FeeItem> feeItems) {
        this.feeItems = feeItems;
    }

    public List<ChannelItem> getChannelItems() {
        return channelItems;
    }

    public void setChannelItems(List<ChannelItem> channelItems) {
        this.channelItems = channelItems;
    }

    public List<DrivingRoad> getDrivingRoads() {
        return drivingRoads;
    }

    public void setDrivingRoads(List<DrivingRoad> drivingRoads) {
        this.drivingRoads = drivingRoads;
    }
}
