/*
 * Holds one topic or activity record for the home screen: its ids, text, counters, user details,
 * activity dates and button label, plus a list of nested banner entries. Every field is private
 * and has a matching getter and setter with no checks, so values pass in and out unchanged, except
 * content, which is turned from null into an empty string when read. Fields that are never set
 * keep Java defaults: 0 for the int counters and flags, null for the rest. Equality comes from
 * Object, so two instances with the same values are still unequal.
 */
package com.bellatra.lrapp.homeActivity.bean;

import java.util.List;

public class ContextActivityBean {

    private int id;
    private String topicType;
    private String topicStatus;
    /**
     * Typed as Object rather than String, so a reader must check its runtime type before casting,
     * and null is accepted.
     */
    private Object topicStatusCn;
    private String title;
    private String subjectTitle;
    private String createUser;
    private int viewCount;
    private int collectCount;
    private String content;
    private String createTime;
    private String updateTime;
    /**
     * Kept as a String, not a boolean, so any check of this collect state is a string comparison,
     * and an unset field is null rather than false.
     */
    private String isTopicCollectStatus;
    private int banneraccount;
    private String bannerType;
    private int commentCount;
    private int praiseCount;
    private String certificationLabel;
    private String inWebGoToUrl;
    private String nickName;
    /**
     * Object, like topicStatusCn, so a caller that wants a URL string must test instanceof String
     * first, since any type or null can be stored here.
     */
    private Object userAvatarUrl;
    private String isTopicPraiseStatus;
    private Object isTop;
    private String kolType;
    /**
     * Both activity dates are Object, so no date parsing and no order between start and end is
     * enforced, and an end before the start is accepted as it is.
     */
    private Object activityStartDate;
    private Object activityEndDate;
    private String buttonName;
    private String activityModuleType;
    private String activityHasSignUp;
    private String activityStatus;
    /**
     * These int flags default to 0 when never set, so a stored 0 cannot be told apart from an
     * unset value.
     */
    private int isOut;
    private int isClubGroupOwnner;
    private int isTopicBest;
    private int focusCode;
    /**
     * The forward title, content and picture URL are set one by one, so nothing keeps them in step
     * with title and content above.
     */
    private String topicForwardTitle;
    private String topicForwardContent;
    private String topicForwardPicUrl;
    private String topicFrom;

    public String getActivityHasSignUp() {
        return activityHasSignUp;
    }

    public void setActivityHasSignUp(String activityHasSignUp) {
        this.activityHasSignUp = activityHasSignUp;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getKolType() {
        return kolType;
    }

    public void setKolType(String kolType) {
        this.kolType = kolType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getTopicStatus() {
        return topicStatus;
    }

    public void setTopicStatus(String topicStatus) {
        this.topicStatus = topicStatus;
    }

    public Object getTopicStatusCn() {
        return topicStatusCn;
    }

    public void setTopicStatusCn(Object topicStatusCn) {
        this.topicStatusCn = topicStatusCn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * Lazily normalises content. On the first read of a null value it stores an empty string, so
     * this getter never returns null, and reading also changes the object's state. For example,
     * after setContent(null) a call returns "" and the field itself now holds "".
     */
    public String getContent() {
        if (content == null) {
            content = "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getBanneraccount() {
        return banneraccount;
    }

    public void setBanneraccount(int banneraccount) {
        this.banneraccount = banneraccount;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean; it is null until setBannerUrl is called.
     */
    public List<BannerUrlBean> getBannerUrl() {
        return bannerUrl;
    }

    /**
     * Keeps the given reference as it is, so later edits to the caller's list are visible here,
     * and passing null clears the banners.
     */
    public void setBannerUrl(List<BannerUrlBean> bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getCertificationLabel() {
        return certificationLabel;
    }

    public void setCertificationLabel(String certificationLabel) {
        this.certificationLabel = certificationLabel;
    }

    public String getInWebGoToUrl() {
        return inWebGoToUrl;
    }

    public void setInWebGoToUrl(String inWebGoToUrl) {
        this.inWebGoToUrl = inWebGoToUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(Object userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getIsTopicPraiseStatus() {
        return isTopicPraiseStatus;
    }

    public void setIsTopicPraiseStatus(String isTopicPraiseStatus) {
        this.isTopicPraiseStatus = isTopicPraiseStatus;
    }

    public String getIsTopicCollectStatus() {
        return isTopicCollectStatus;
    }

    public void setIsTopicCollectStatus(String isTopicCollectStatus) {
        this.isTopicCollectStatus = isTopicCollectStatus;
    }

    public Object getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(Object activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public Object getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(Object activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getActivityModuleType() {
        return activityModuleType;
    }

    public void setActivityModuleType(String activityModuleType) {
        this.activityModuleType = activityModuleType;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public String getTopicForwardTitle() {
        return topicForwardTitle;
    }

    public void setTopicForwardTitle(String topicForwardTitle) {
        this.topicForwardTitle = topicForwardTitle;
    }

    public String getTopicForwardContent() {
        return topicForwardContent;
    }

    public void setTopicForwardContent(String topicForwardContent) {
        this.topicForwardContent = topicForwardContent;
    }

    public String getTopicForwardPicUrl() {
        return topicForwardPicUrl;
    }

    public void setTopicForwardPicUrl(String topicForwardPicUrl) {
        this.topicForwardPicUrl = topicForwardPicUrl;
    }

    public String getTopicFrom() {
        return topicFrom;
    }

    public void setTopicFrom(String topicFrom) {
        this.topicFrom = topicFrom;
    }

    public Object getIsTop() {
        return isTop;
    }

    public void setIsTop(Object isTop) {
        this.isTop = isTop;
    }

    public int getIsTopicBest() {
        return isTopicBest;
    }

    public void setIsTopicBest(int isTopicBest) {
        this.isTopicBest = isTopicBest;
    }

    public int getIsClubGroupOwnner() {
        return isClubGroupOwnner;
    }

    public void setIsClubGroupOwnner(int isClubGroupOwnner) {
        this.isClubGroupOwnner = isClubGroupOwnner;
    }

    public int getFocusCode() {
        return focusCode;
    }

    public void setFocusCode(int focusCode) {
        this.focusCode = focusCode;
    }

    /**
     * Static, so a banner entry can be created on its own with new
     * ContextActivityBean.BannerUrlBean() and needs no outer bean; it follows the same getter and
     * setter pattern with no checks.
     */
    public static class BannerUrlBean {

        /**
         * Unlike the outer updateTime, which is a String, this one is Object, so the two cannot be
         * compared or copied across without a cast.
         */
        private Object updateTime;
        private String bannerType;
        private String videoCoverImage;
        private String bannerUrl;

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public String getBannerType() {
            return bannerType;
        }

        public void setBannerType(String bannerType) {
            this.bannerType = bannerType;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getVideoCoverImage() {
            return videoCoverImage;
        }

        public void setVideoCoverImage(String videoCoverImage) {
            this.videoCoverImage = videoCoverImage;
        }
    }
    /**
     * Declared after the nested class, yet the getter and setter above can still use it, because
     * Java field names resolve across the whole class body; its default is null.
     */
    private List<BannerUrlBean> bannerUrl;
}
