/*
 * Holds an update time, an uploaded picture URL and a topic id as plain values with getters and
 * setters.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class ShowDialogBean extends BaseBean {

    /**
     * uploadPicUrl 图片
     * topicId 话题Id
     */

    private String updateTime;
    private String uploadPicUrl;
    /**
     * An int, reading 0 until setTopicId is called.
     */
    private int topicId;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUploadPicUrl() {
        return uploadPicUrl;
    }

    public void setUploadPicUrl(String uploadPicUrl) {
        this.uploadPicUrl = uploadPicUrl;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
