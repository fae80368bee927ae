/*
 * Models a post's comment list parsed from JSON: each comment carries author details, a creation
 * time, flags, counts, its pictures and a few replies. Most fields are read-only, but praise
 * status, praise count, reply count and the reply list have setters, so a comment already loaded
 * can be changed in place.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 帖子的评论列表，每条带精选回复。
 */
public class CommentBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBean {
        /**
         * Int ids, flags and counts read 0 when absent from the reply.
         */
        private int id;
        private String nickName;
        private String userComment;
        private String userAvatarUrl;
        private String levelIcon;
        /**
         * Kept as the reply's text; TimeUtil.stringToLong can turn it into milliseconds when given
         * the matching pattern.
         */
        private String createTime;
        private String createUser;
        /**
         * String flags, unlike the int ones, stay null when absent.
         */
        private String isOfficial;
        private String kolType;
        private int isTop;
        private int isPraiseStatus;
        /**
         * Changed through its own setter apart from isPraiseStatus; nothing here keeps the two in
         * step, so a caller that changes one must also change the other.
         */
        private int praiseCount;
        /**
         * Counted apart from greatReplies, so it need not equal that list's size.
         */
        private int totalReplyCount;
        /**
         * Null when the reply carries no pictures, so check it before iterating.
         */
        private List<CommentUrlBean> commentUrl;
        private List<GreatRepliesBean> greatReplies;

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

        public String getLevelIcon() {
            return levelIcon;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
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

        public int getIsPraiseStatus() {
            return isPraiseStatus;
        }

        public void setIsPraiseStatus(int isPraiseStatus) {
            this.isPraiseStatus = isPraiseStatus;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getTotalReplyCount() {
            return totalReplyCount;
        }

        public void setTotalReplyCount(int totalReplyCount) {
            this.totalReplyCount = totalReplyCount;
        }

        public List<CommentUrlBean> getCommentUrl() {
            return commentUrl;
        }

        public List<GreatRepliesBean> getGreatReplies() {
            return greatReplies;
        }

        public void setGreatReplies(List<GreatRepliesBean> greatReplies) {
            // Replaces the list reference itself; the getter returns that same list.
            this.greatReplies = greatReplies;
        }

        /**
         * 评论里的一张图片。
         */
        public static class CommentUrlBean extends BaseBean {
            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }

        /**
         * 评论的一条回复。
         */
        public static class GreatRepliesBean extends BaseBean {
            /**
             * Both fields have setters, so a reply can be built in code as well as parsed.
             */
            private String replyUserNickName;
            private String userComment;

            public String getReplyUserNickName() {
                return replyUserNickName;
            }

            public void setReplyUserNickName(String replyUserNickName) {
                this.replyUserNickName = replyUserNickName;
            }

            public String getUserComment() {
                return userComment;
            }

            public void setUserComment(String userComment) {
                this.userComment = userComment;
            }
        }
    }
}
