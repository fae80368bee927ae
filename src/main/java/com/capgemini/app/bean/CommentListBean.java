/*
 * Holds the replies to one comment as a list of DataBean entries, with the replied-to comment
 * itself in firstData using the same entry type. Attachment URLs reuse the nested type from
 * CommentBean instead of declaring a new one.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 一条评论的回复列表，firstData 为被回复的评论本身。
 */
public class CommentListBean extends BaseBean {
    /**
     * Stays null until populated, so callers check it before iterating.
     */
    private List<DataBean> data;
    private DataBean firstData;

    public List<DataBean> getData() {
        return data;
    }

    public DataBean getFirstData() {
        return firstData;
    }

    public static class DataBean extends BaseBean {
        /**
         * Nothing in this class assigns most of these fields. Only praise status and count have
         * setters, so those two are the only values callers can change in place.
         */
        private int id;
        private String nickName;
        private String userComment;
        private String userAvatarUrl;
        private String createTime;
        private int createUser;
        private int replyUserId;
        private String replyNickName;
        private String isOfficial;
        private String kolType;
        /**
         * isTop is an int while isOfficial and isPraiseStatus are Strings, so each flag is checked
         * with its own type.
         */
        private int isTop;
        private String isPraiseStatus;
        private int praiseCount;
        private List<CommentBean.DataBean.CommentUrlBean> commentUrl;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserComment() {
            return userComment;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUser() {
            return createUser;
        }

        public int getReplyUserId() {
            return replyUserId;
        }

        public String getReplyNickName() {
            return replyNickName;
        }

        public String getIsOfficial() {
            return isOfficial;
        }

        public String getKolType() {
            return kolType;
        }

        public int getIsTop() {
            return isTop;
        }

        public String getIsPraiseStatus() {
            return isPraiseStatus;
        }

        public void setIsPraiseStatus(String isPraiseStatus) {
            this.isPraiseStatus = isPraiseStatus;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        /**
         * Setting the count does not touch isPraiseStatus, so callers update both together to keep
         * them consistent.
         */
        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public List<CommentBean.DataBean.CommentUrlBean> getCommentUrl() {
            return commentUrl;
        }
    }
}
