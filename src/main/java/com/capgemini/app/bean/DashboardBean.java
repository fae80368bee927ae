/*
 * Immutable entry whose three fields are set once by the constructor. img is an int resource
 * reference, not a path.
 */
package com.capgemini.app.bean;

/**
 * 仪表盘指示灯说明列表的一项：图标资源、名称和灯代码。
 */
public class DashboardBean {
    private int img;
    private String name;
    private String code;

    public DashboardBean(int img, String name, String code) {
        this.img = img;
        this.name = name;
        this.code = code;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
