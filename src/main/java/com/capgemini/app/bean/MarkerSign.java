/*
 * Wraps an int id fixed at construction. Nothing checks that it is a valid index.
 */
package com.capgemini.app.bean;

/**
 * 地图上经销商标记的标识：标记在列表中的下标。
 */
public class MarkerSign {
    private int markerId;

    public MarkerSign(int markerId) {
        this.markerId = markerId;
    }

    public int getMarkerId() {
        return markerId;
    }
}
