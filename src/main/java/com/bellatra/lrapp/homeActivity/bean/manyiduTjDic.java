/*
 * One selectable option. Its code and name are fixed at construction, and check is the only field
 * that can change afterwards, through setCheck.
 */
package com.bellatra.lrapp.homeActivity.bean;

/**
 * 满意度的一个选项：结果代码、名称和是否选中。
 */
public class manyiduTjDic {
    private String resultCode;
    private String resultName;
    private boolean check;

    public manyiduTjDic(String resultCode, String resultName, boolean check) {
        this.resultCode = resultCode;
        this.resultName = resultName;
        this.check = check;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultName() {
        return resultName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
