/*
 * Carries one driver's profile: name fields, avatar link, level text, phone number, job number,
 * rating, driving age and a count. Each value sits behind a plain getter and setter with no
 * checks.
 */
package com.capgemini.app.bean;

/**
 * 司机信息
 */
public class DriverInfo {
    /**
     * These fields have no access modifier, so other classes in com.capgemini.app.bean can read
     * and write them directly, bypassing the accessors.
     */
    String driverName;//司机名称
    String hideName;//姓氏
    String headThumbUrl;//头像
    String levelDesc;//级别描述
    String mob;//手机号码
    /**
     * phoneCallingForbidden is an int flag, not a boolean; it reads 0 until set.
     */
    int phoneCallingForbidden;
    String jobNum;//工号
    /**
     * starLever is a double and reads 0.0 until set; driveingAge and drivingCount read 0, so an
     * unset value looks the same as a real zero.
     */
    double starLever;//星级
    int driveingAge;//驾龄
    int drivingCount;//同意接单人数

    public int getDrivingCount() {
        return drivingCount;
    }

    public void setDrivingCount(int drivingCount) {
        this.drivingCount = drivingCount;
    }

    public int getDriveingAge() {
        return driveingAge;
    }

    public void setDriveingAge(int driveingAge) {
        this.driveingAge = driveingAge;
    }

    public double getStarLever() {
        return starLever;
    }

    public void setStarLever(double starLever) {
        this.starLever = starLever;
    }

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public int getPhoneCallingForbidden() {
        return phoneCallingForbidden;
    }

    public void setPhoneCallingForbidden(int phoneCallingForbidden) {
        this.phoneCallingForbidden = phoneCallingForbidden;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getHideName() {
        return hideName;
    }

    public void setHideName(String hideName) {
        this.hideName = hideName;
    }

    public String getHeadThumbUrl() {
        return headThumbUrl;
    }

    public void setHeadThumbUrl(String headThumbUrl) {
        this.headThumbUrl = headThumbUrl;
    }
}
