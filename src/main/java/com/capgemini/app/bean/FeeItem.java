/*
 * money is a String, so sums over items need parsing. type holds one of the integer codes
 * documented on the class.
 */
package com.capgemini.app.bean;

/**
 * 账单中的一项费用：type 1 加费，2 等待费，3 起步费，4 里程费，5 路桥费。
 */
public class FeeItem {
    private int type;
    private String money;

    public int getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }
}
