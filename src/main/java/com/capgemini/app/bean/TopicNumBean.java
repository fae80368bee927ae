/*
 * Read-only counters and share content for one post. The counts are primitive ints that read 0
 * when unset, and the share title, content and picture address are plain Strings.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

/**
 * 帖子的浏览、点赞、评论、收藏数和当前用户的点赞/收藏状态，以及转发用的标题、内容和图片。
 */
public class TopicNumBean extends BaseBean {
    private int viewCount;
    private int praiseCount;
    private int commentCount;
    private int collectCount;
    /**
     * The praise and collect statuses are Strings rather than booleans, so callers must compare
     * them as text; this class defines none of their allowed values.
     */
    private String isTopicPraiseStatus;
    private String isTopicCollectStatus;
    private String topicForwardTitle;
    private String topicForwardContent;
    private String topicForwardPicUrl;

    public int getViewCount() {
        return viewCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public String getIsTopicPraiseStatus() {
        return isTopicPraiseStatus;
    }

    public String getIsTopicCollectStatus() {
        return isTopicCollectStatus;
    }

    public String getTopicForwardTitle() {
        return topicForwardTitle;
    }

    public String getTopicForwardContent() {
        return topicForwardContent;
    }

    public String getTopicForwardPicUrl() {
        return topicForwardPicUrl;
    }
}
