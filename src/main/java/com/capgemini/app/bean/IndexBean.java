/*
 * Home-page payload holding a list of activities, each with its own banner list, and a list of
 * text messages. Banners sit two levels deep inside an activity, so building a carousel means
 * walking activites and then each bannerUrl list. Nothing here assigns the fields, so lists stay
 * null until populated.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 爱车首页：活动轮播和消息。
 */
public class IndexBean extends BaseBean {
    private List<ActivitesBean> activites;
    private List<MessagesBean> messages;

    public List<ActivitesBean> getActivites() {
        return activites;
    }

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class ActivitesBean extends BaseBean {
        private int id;
        private String title;
        /**
         * This bannerUrl is a list of banner entries, distinct from the String bannerUrl inside
         * BannerUrlBean.
         */
        private List<BannerUrlBean> bannerUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<BannerUrlBean> getBannerUrl() {
            return bannerUrl;
        }

        public static class BannerUrlBean extends BaseBean {
            private String bannerType; //"1" 为视频
            private String bannerUrl;
            /**
             * Set independently of bannerType, and nothing here requires it for any banner type.
             */
            private String videoCoverImage;

            public String getBannerType() {
                return bannerType;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public String getVideoCoverImage() {
                return videoCoverImage;
            }
        }
    }

    /**
     * Title and content are plain strings with no id, so entries cannot be told apart by key.
     */
    public static class MessagesBean extends BaseBean {
        private String messageDetailTitle;
        private String messageContent;

        public String getMessageDetailTitle() {
            return messageDetailTitle;
        }

        public String getMessageContent() {
            return messageContent;
        }
    }
}
