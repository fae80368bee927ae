/*
 * Square hit areas with a static hit test on them.
 */
package com.capgemini.app.bean;

/**
 * AR 仪表盘图上一个指示灯的点击区域（图片像素，左上角 x/y，边长 width）。
 */
public class LampLocationBean {
    private String code;
    private int x;
    private int y;
    private int width;

    public LampLocationBean(String code, int x, int y) {
        this.code = code;
        this.x = x;
        this.y = y;
        // Every area is a 68-pixel square, since the constructor takes no width.
        this.width = 68;
    }

    public static boolean isClick(float x, float y, LampLocationBean bean) {
        // Edges are inclusive: with x=100, a tap at 168 hits and one at 168.5 misses.
        return x >= bean.x && x <= bean.x + bean.width && y >= bean.y && y <= bean.y + bean.width;
    }

    public String getCode() {
        return code;
    }

    public int getWidth() {
        return width;
    }
}
