/*
 * Holds one instruction line of a check, each value behind a plain getter and setter: the check
 * number, descriptions, source, repair flags and type, item name, labour, part and total amounts,
 * and an update time. The class extends BaseBean. No method computes anything; each value reads
 * back exactly as stored.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class InstructionsDTO extends BaseBean {

    private String checkNo;
    private String customerDesc;
    /**
     * Held as a double, so String.valueOf(12.0) gives "12.0", not "12", and not every whole value
     * above 2^53 can be held exactly.
     */
    private double instructionId;
    private String instructionSource;
    /**
     * isRepair is a String while isShowImage is an int, so the two flags are tested differently,
     * and unset they read null and 0.
     */
    private String isRepair;
    private int isShowImage;
    private String itemName;
    /**
     * The amounts are binary doubles, so sums can be inexact; 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double labourAmount;
    private double partAmount;
    private String repairType;
    /**
     * Stored separately; nothing here keeps it equal to labourAmount plus partAmount.
     */
    private double totalAmounts;
    private String updateTime;
    private String workDesc;

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getCustomerDesc() {
        return customerDesc;
    }

    public void setCustomerDesc(String customerDesc) {
        this.customerDesc = customerDesc;
    }

    public double getInstructionId() {
        return instructionId;
    }

    public void setInstructionId(double instructionId) {
        this.instructionId = instructionId;
    }

    public String getInstructionSource() {
        return instructionSource;
    }

    public void setInstructionSource(String instructionSource) {
        this.instructionSource = instructionSource;
    }

    public String getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
    }

    public int getIsShowImage() {
        return isShowImage;
    }

    public void setIsShowImage(int isShowImage) {
        this.isShowImage = isShowImage;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getLabourAmount() {
        return labourAmount;
    }

    public void setLabourAmount(double labourAmount) {
        this.labourAmount = labourAmount;
    }

    public double getPartAmount() {
        return partAmount;
    }

    public void setPartAmount(double partAmount) {
        this.partAmount = partAmount;
    }

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public double getTotalAmounts() {
        return totalAmounts;
    }

    public void setTotalAmounts(double totalAmounts) {
        this.totalAmounts = totalAmounts;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }
}
