package com.tencent.imsdk;

// Stands in for the Tencent IM SDK's image element (local path of the picture sent).
public class TIMImageElem extends TIMElem {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
