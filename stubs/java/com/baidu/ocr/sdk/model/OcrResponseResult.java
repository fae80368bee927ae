// Stand-in for Baidu OCR (a licensed recognition cloud, cannot be had here): a recognition answer as JSON text; the stand-in never produces one.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
