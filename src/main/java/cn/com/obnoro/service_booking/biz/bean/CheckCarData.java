/*
 * Holds a list of CheckCarBean photo entries together with eight distinct int codes, 0x01 to 0x08.
 */
package cn.com.obnoro.service_booking.biz.bean;

import java.util.ArrayList;
import java.util.List;

public class CheckCarData {

    public static final int CHECK_CAR_DATA_INFO = 0x01;
    public static final int CHECK_CAR_WAIGUAN = 0x02;
    public static final int CHECK_CAR_NEISHI = 0x03;
    public static final int CHECK_CAR_HUAHEN = 0x04;
    public static final int CHECK_CAR_WUPIN = 0x05;
    public static final int CHECK_CAR_QITA_WUPIN = 0x06;
    public static final int CHECK_CAR_YOULIANG = 0x07;
    public static final int CHECK_CAR_LUQIAOFEI = 0x08;

    /**
     * Starts as an empty list, but setPhotos stores whatever reference it is given, including
     * null, so getPhotos can return null.
     */
    private List<CheckCarBean> photos = new ArrayList<>();

    public List<CheckCarBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<CheckCarBean> photos) {
        this.photos = photos;
    }

}
