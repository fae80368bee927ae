/*
 * Bundles a user id, VIN and app type, assigned only by the constructor and exposed through no
 * accessors.
 */
package com.bellatra.lrapp.personalCenter.personBody;

public class AvailableBody {

    private String userId;
    private String vin;
    private String appType;

    public AvailableBody(String userId, String vin, String appType) {
        this.userId = userId;
        this.vin = vin;
        this.appType = appType;
    }

}
