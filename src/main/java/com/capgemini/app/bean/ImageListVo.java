/*
 * Groups several photo URLs with one item's name, description and repair flag.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 车辆检查项目的照片和说明。
 */
public class ImageListVo extends BaseBean {
    private List<String> fileUrls;
    /**
     * isRepair is a String flag, not a boolean, so checks compare text values.
     */
    private String isRepair;
    private String itemName;
    private String workDesc;

    public List<String> getFileUrls() {
        return fileUrls;
    }

    public String getIsRepair() {
        return isRepair;
    }

    public String getItemName() {
        return itemName;
    }

    public String getWorkDesc() {
        return workDesc;
    }
}
