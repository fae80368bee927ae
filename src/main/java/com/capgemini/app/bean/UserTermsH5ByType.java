/*
 * Read-only terms payload: the terms title, HTML content and version, plus a separate tip title
 * and tip HTML content, all Strings that stay null unless populated.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 用户条款：标题、H5 内容和版本，以及提示的标题和内容。
 */
public class UserTermsH5ByType extends BaseBean {
    private String termsTitle;
    private String termsH5Content;
    private String termsVersion;
    private String tipsTitle;
    private String tipsH5Content;

    public String getTermsTitle() {
        return termsTitle;
    }

    public String getTermsH5Content() {
        return termsH5Content;
    }

    public String getTermsVersion() {
        return termsVersion;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public String getTipsH5Content() {
        return tipsH5Content;
    }
}
