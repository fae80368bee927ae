/*
 * Carries a user id and app type plus a paging window of displayStart and displayLength, all fixed
 * by the constructor.
 */
package com.bellatra.lrapp.personalCenter.personBody;

public class MyCarslistBody {

    private String userId;
    private String appType;


    private int displayStart;
    private int displayLength;

    public MyCarslistBody(String userId, String appType,int displayStart, int displayLength) {
        this.userId = userId;
        this.appType=appType;
        this.displayStart = displayStart;
        this.displayLength=displayLength;

    }

}
