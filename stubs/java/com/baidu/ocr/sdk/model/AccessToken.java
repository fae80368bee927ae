// Stand-in for Baidu OCR (a licensed recognition cloud, cannot be had here): a licence token; the stand-in never grants one.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
