/*
 * Holder that can only be written: it has setters and no getters, so whatever serializes it reads
 * the name and phone.
 */
package com.bellatra.lrapp.personalCenter.personCodeEntity;

/**
 * 报名时传给 H5 的姓名和电话。
 */
public class EnlistCode {
    private String name;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
