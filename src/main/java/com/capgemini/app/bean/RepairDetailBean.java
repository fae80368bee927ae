/*
 * Holds one repair item's labour and parts detail as plain data: a name, repair flag, description
 * and finish time, three stored amounts, and two lists of line items. Each labour line is a
 * RepairListDTO and each part line a RepairMaterialListDTO, both nested static classes with their
 * own amounts and names. No method computes anything: every getter returns the field as last set
 * and every setter overwrites it, so totals and flags are only as consistent as the code that
 * fills them. Until set, fields keep Java defaults: null for strings and lists and 0.0 for
 * doubles.
 */
package com.capgemini.app.bean;

import java.util.List;

/**
 * 描述功能： 工时和配件的明细
 */
public class RepairDetailBean {

    /**
     * Kept as a String here, while the same flag in RepairListDTO is a double, so code comparing
     * the two must convert one of them.
     */
    private String isRepair;//是否维修, 0 否 1 正常维修
    private String itemName;//名称
    private double labourAmount;//工时总费用
    private double partAmount;//配件总费用
    private List<RepairListDTO> repairList;//工时明细
    private List<RepairMaterialListDTO> repairMaterialList;//配件明细
    /**
     * Stored as given, not derived: nothing here adds labourAmount and partAmount, so a caller
     * setting 120.0 and 80.0 must also set 200.0 itself if the total is meant to match.
     */
    private double totalAmounts;//总费用
    /**
     * Plain text; this class neither parses nor checks its format.
     */
    private String updateTime;//工时维修完成时间
    private String workDesc;//维修项目描述


    public String getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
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

    /**
     * Returns the very list that was set, not a copy, so adding to it changes this bean's
     * contents; it is null if setRepairList was never called.
     */
    public List<RepairListDTO> getRepairList() {
        return repairList;
    }

    public void setRepairList(List<RepairListDTO> repairList) {
        this.repairList = repairList;
    }

    public List<RepairMaterialListDTO> getRepairMaterialList() {
        return repairMaterialList;
    }

    public void setRepairMaterialList(List<RepairMaterialListDTO> repairMaterialList) {
        this.repairMaterialList = repairMaterialList;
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

    /**
     * One labour line. Its amounts are independent fields, so afterDiscountAmount is not
     * recomputed from labourAmount and disCountAmounts when either changes.
     */
    public static class RepairListDTO {
        private double afterDiscountAmount;//折扣后费用
        private String chargePartitionName;//费用区分名称
        private double disCountAmounts;//工时折扣金额
        private String fileUrl; //视频链接url
        /**
         * Held as a double, like labourId and isRepair, so an identifier written as 12 reads back
         * as 12.0.
         */
        private double instructionId; //维修单ID
        private double isRepair;//是否维修, 0 否 1 是
        private double labourAmount;//工时费
        private String labourCode;//工时代码
        private double labourId;//工时ID
        private String labourName;//工时名称
        private double labourPrice;//工时单价
        /**
         * Used with labourPrice and may be fractional, such as 1.5; labourAmount is not
         * recalculated from the two.
         */
        private double stdLabourHour;//工时数量
        private String unRepairReason;//未维修原因
        private String updateTime;//维修完成时间

        public double getAfterDiscountAmount() {
            return afterDiscountAmount;
        }

        public void setAfterDiscountAmount(double afterDiscountAmount) {
            this.afterDiscountAmount = afterDiscountAmount;
        }

        public String getChargePartitionName() {
            return chargePartitionName;
        }

        public void setChargePartitionName(String chargePartitionName) {
            this.chargePartitionName = chargePartitionName;
        }

        public double getDisCountAmounts() {
            return disCountAmounts;
        }

        public void setDisCountAmounts(double disCountAmounts) {
            this.disCountAmounts = disCountAmounts;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public double getInstructionId() {
            return instructionId;
        }

        public void setInstructionId(double instructionId) {
            this.instructionId = instructionId;
        }

        public double getIsRepair() {
            return isRepair;
        }

        public void setIsRepair(double isRepair) {
            this.isRepair = isRepair;
        }

        public double getLabourAmount() {
            return labourAmount;
        }

        public void setLabourAmount(double labourAmount) {
            this.labourAmount = labourAmount;
        }

        public String getLabourCode() {
            return labourCode;
        }

        public void setLabourCode(String labourCode) {
            this.labourCode = labourCode;
        }

        public double getLabourId() {
            return labourId;
        }

        public void setLabourId(double labourId) {
            this.labourId = labourId;
        }

        public String getLabourName() {
            return labourName;
        }

        public void setLabourName(String labourName) {
            this.labourName = labourName;
        }

        public double getLabourPrice() {
            return labourPrice;
        }

        public void setLabourPrice(double labourPrice) {
            this.labourPrice = labourPrice;
        }

        public double getStdLabourHour() {
            return stdLabourHour;
        }

        public void setStdLabourHour(double stdLabourHour) {
            this.stdLabourHour = stdLabourHour;
        }

        public String getUnRepairReason() {
            return unRepairReason;
        }

        public void setUnRepairReason(String unRepairReason) {
            this.unRepairReason = unRepairReason;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * One part line. partSalesAmount, partSalesPrice and partQuantity are set separately, so a
     * quantity of 2 at a price of 30.0 leaves partSalesAmount at whatever was last set rather than
     * 60.0.
     */
    public static class RepairMaterialListDTO {
        private double afterDiscountAmount;//折扣后费用
        private String chargePartitionName;//费用区分名称
        /**
         * Spelled disCountAmount here but disCountAmounts in RepairListDTO; the getters differ by
         * that one letter, so code that handles both kinds of line must use each name as it
         * stands.
         */
        private double disCountAmount;//配件打折
        /**
         * The part line carries its own labourCode and labourId; nothing here enforces a link to
         * any RepairListDTO entry.
         */
        private String labourCode;//工单代码
        private double labourId;//工单ID
        private String partName;//配件名称
        private String partNo;// 配件代码
        private double partQuantity;//配件数量
        private double partSalesAmount;//配件费用
        private double partSalesPrice;//配件费用单价
        private String updateTime;//配件维修时间

        public double getAfterDiscountAmount() {
            return afterDiscountAmount;
        }

        public void setAfterDiscountAmount(double afterDiscountAmount) {
            this.afterDiscountAmount = afterDiscountAmount;
        }

        public String getChargePartitionName() {
            return chargePartitionName;
        }

        public void setChargePartitionName(String chargePartitionName) {
            this.chargePartitionName = chargePartitionName;
        }

        public double getDisCountAmount() {
            return disCountAmount;
        }

        public void setDisCountAmount(double disCountAmount) {
            this.disCountAmount = disCountAmount;
        }

        public String getLabourCode() {
            return labourCode;
        }

        public void setLabourCode(String labourCode) {
            this.labourCode = labourCode;
        }

        public double getLabourId() {
            return labourId;
        }

        public void setLabourId(double labourId) {
            this.labourId = labourId;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public double getPartQuantity() {
            return partQuantity;
        }

        public void setPartQuantity(double partQuantity) {
            this.partQuantity = partQuantity;
        }

        public double getPartSalesAmount() {
            return partSalesAmount;
        }

        public void setPartSalesAmount(double partSalesAmount) {
            this.partSalesAmount = partSalesAmount;
        }

        public double getPartSalesPrice() {
            return partSalesPrice;
        }

        public void setPartSalesPrice(double partSalesPrice) {
            this.partSalesPrice = partSalesPrice;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
