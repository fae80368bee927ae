/*
 * Immutable pair of a drawable resource id and its label, both set once in the constructor.
 */
package com.capgemini.app.bean;

/**
 * 爱车页功能格子：图标资源和文字。
 */
public class CarItemBean {
    /**
     * An Android resource id, not a pixel size or index.
     */
    private int icon;
    private String text;

    public CarItemBean(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
