package com.tencent.imsdk;

// Stands in for the Tencent IM SDK's custom element (app-defined bytes).
public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
