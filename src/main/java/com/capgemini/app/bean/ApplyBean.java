/*
 * Read-only holder for one entry, filled by JSON deserialization; with no setters, its values come
 * only from parsed replies.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 俱乐部入会权益说明的一条：标题、内容（以 "<br>" 分行）和配图。
 */
public class ApplyBean extends BaseBean {
    private String title;
    private String content;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
