/*
 * Bundles a comment to submit on a topic: its text, app type, user id and a list of picture
 * entries, each with a URL and a sort key. The fields have no getters and are fixed by the public
 * constructor.
 */
package com.bellatra.lrapp.homeActivity.bean;

import java.util.ArrayList;

public class commentSubmitBody {
    private int topicId;
    private String userComment;
    private String appType;
    private String userId;
    private ArrayList<commentBean> commentUrl;

    /**
     * Private, so outside code must use the full constructor.
     */
    private commentSubmitBody() {
        super();
    }

    public commentSubmitBody(int topicId, String userComment, String appType, String userId, ArrayList<commentBean> commentUrl) {
        this.topicId = topicId;
        this.userComment = userComment;
        this.appType = appType;
        this.userId = userId;
        this.commentUrl = commentUrl;
    }

    public static class commentBean {
        private String picUrl;
        private String picSort;

        public commentBean(String picUrl, String picSort) {
            this.picUrl = picUrl;
            this.picSort = picSort;
        }
    }


}
