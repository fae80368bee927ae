/*
 * Request body for a license upload. The constructor fixes all three values, and with no getters
 * or setters they cannot be read or changed through this class afterwards.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 上传行驶证的请求体。
 */
public class UploadLicense extends BaseBean {
    private String mobileNo;
    private String imageUrl;
    private String userId;

    public UploadLicense(String mobileNo, String imageUrl, String userId) {
        this.mobileNo = mobileNo;
        this.imageUrl = imageUrl;
        this.userId = userId;
    }
}
