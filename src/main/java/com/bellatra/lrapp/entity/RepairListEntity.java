/*
 * Wraps one row of a multi-type repair list: a section title, a repair line or a repair material
 * line, each tagged with an item type that the list adapter reads through getItemType. Each
 * constructor fills at most one payload and leaves the others null.
 */
package com.bellatra.lrapp.entity;

import com.capgemini.app.bean.RepairDetailBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RepairListEntity implements MultiItemEntity {

    /**
     * These values are what getItemType returns and what an adapter keys its layouts on, so they
     * must stay distinct from one another.
     */
    public static final int TYPE_TITLE = 0x100;
    public static final int TYPE_CONTENT_REPAIR = 0x103;
    public static final int TYPE_CONTENT_REPAIRMATERIAL = 0x104;

    private int itemType;

    private String titleName;

    private RepairDetailBean.RepairListDTO repairListDTO;
    private RepairDetailBean.RepairMaterialListDTO repairMaterialListDTO;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public RepairListEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * A literal null as the second argument does not compile, because it matches the String,
     * RepairListDTO and RepairMaterialListDTO overloads alike; cast the null to pick one.
     */
    public RepairListEntity(int itemType, String titleName) {
        this.itemType = itemType;
        this.titleName = titleName;
    }


    public RepairListEntity(int itemType, RepairDetailBean.RepairListDTO repairListDTO) {
        this.itemType = itemType;
        this.repairListDTO = repairListDTO;
    }

    public RepairListEntity(int itemType, RepairDetailBean.RepairMaterialListDTO repairMaterialListDTO) {
        this.itemType = itemType;
        this.repairMaterialListDTO = repairMaterialListDTO;
    }


    public RepairDetailBean.RepairListDTO getRepairListDTO() {
        return repairListDTO;
    }

    public void setRepairListDTO(RepairDetailBean.RepairListDTO repairListDTO) {
        this.repairListDTO = repairListDTO;
    }

    public RepairDetailBean.RepairMaterialListDTO getRepairMaterialListDTO() {
        return repairMaterialListDTO;
    }

    public void setRepairMaterialListDTO(RepairDetailBean.RepairMaterialListDTO repairMaterialListDTO) {
        this.repairMaterialListDTO = repairMaterialListDTO;
    }

    /**
     * Nothing checks that the new type matches the payload already set, so changing the type alone
     * can leave a row whose type names a payload that is null.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
