package com.bellatra.lrapp.homeActivity.bean;

public class createChatRoomBody {
    /**
     * uid: 用户id
     * name: 用户姓名
     * gender:  性别
     * mobile:  电话
     * brand:  品牌
     * vin: VIN码
     * */

    private String type, method, uid, name, gender, mobile, brand, vin;

    /**
     * All eight parameters are Strings, so swapping two compiles silently and stores values in the
     * wrong fields. Keep the order.
     */
    public createChatRoomBody(String type, String method, String uid, String name, String gender, String mobile, String brand, String vin) {
        this.type = type;
        this.method = method;
        this.uid = uid;
        this.name = name;
        this.gender = gender;
        this.mobile = mobile;
        this.brand = brand;
        this.vin = vin;
    }
}
