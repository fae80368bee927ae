/*
 * Data holder for one vehicle check photo. Setters fill all four fields, while only the module and
 * the URL have getters.
 */
package cn.com.obnoro.service_booking.biz.bean;

/**
 * 验车照片：所属模块（1 车辆信息 … 8 路桥费）、场景、上传时间和地址。
 */
public class CheckCarBean {
    /**
     * module is a plain int with no range check here.
     */
    private int module;
    private int scene;
    private String uploadTime;
    private String url;

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
