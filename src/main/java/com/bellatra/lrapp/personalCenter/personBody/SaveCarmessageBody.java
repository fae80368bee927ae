/*
 * Groups one car's details (VIN, plate number, engine code and a userCarCarNoSearch value) with a
 * user id and app type, all set once in the constructor.
 */
package com.bellatra.lrapp.personalCenter.personBody;

public class SaveCarmessageBody {

    private String userId;
    private String vin;
    private String appType;
    private String plateNumber;
    private String engineCode;
    private String userCarCarNoSearch;

    public SaveCarmessageBody(String userId, String vin, String appType, String plateNumber, String engineCode, String userCarCarNoSearch) {
        this.userId = userId;
        this.vin = vin;
        this.appType = appType;
        this.plateNumber = plateNumber;
        this.engineCode = engineCode;
        this.userCarCarNoSearch = userCarCarNoSearch;
    }

}
