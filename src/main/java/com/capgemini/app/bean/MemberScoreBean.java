/*
 * Carries one user's member score state: current level, progress, maximum point, pictures, a
 * clicked flag and a list of level entries. Each level entry is a non-static inner
 * MemberLevelInfosBean. The outer bean only stores and returns values. It never derives progress
 * from maxPoint or the level list, and never picks currentLevel from them.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

public class MemberScoreBean extends BaseBean {

    private String isClickedRightsPage;
    private int maxPoint;
    private String currentLevel;
    /**
     * Set directly as a double with no range enforced, so any value is kept as given.
     */
    private double progress;
    private String appType;
    private String conferPic;
    private String levelPic;
    /**
     * The setter keeps the caller's list reference and the getter returns it, so edits to that
     * list show through here; the field is null until set.
     */
    private List<MemberLevelInfosBean> memberLevelInfos;
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(int maxPoint) {
        this.maxPoint = maxPoint;
    }

    public String getIsClickedRightsPage() {
        return isClickedRightsPage;
    }

    public void setIsClickedRightsPage(String isClickedRightsPage) {
        this.isClickedRightsPage = isClickedRightsPage;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getConferPic() {
        return conferPic;
    }

    public void setConferPic(String conferPic) {
        this.conferPic = conferPic;
    }

    public String getLevelPic() {
        return levelPic;
    }

    public void setLevelPic(String levelPic) {
        this.levelPic = levelPic;
    }

    public List<MemberLevelInfosBean> getMemberLevelInfos() {
        return memberLevelInfos;
    }

    public void setMemberLevelInfos(List<MemberLevelInfosBean> memberLevelInfos) {
        this.memberLevelInfos = memberLevelInfos;
    }


    /**
     * The only constructor takes a name, icon and start value, so there is no no-arg constructor.
     * As an inner class it must be built through an outer instance, for example score.new
     * MemberLevelInfosBean("A", "a.png", "0"). The constructor does not set scope, which stays
     * null until setScope is called.
     */
    public class MemberLevelInfosBean extends BaseBean {

        private String levelName;
        private String levelIcon;
        /**
         * The start value is a String, so a numeric comparison with maxPoint needs parsing, for
         * example Integer.parseInt("500").
         */
        private String levelStartValue;
        private String scope;

        public MemberLevelInfosBean(String levelName, String levelIcon, String levelStartValue) {
            this.levelName = levelName;
            this.levelIcon = levelIcon;
            this.levelStartValue = levelStartValue;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public String getLevelStartValue() {
            return levelStartValue;
        }

        public void setLevelStartValue(String levelStartValue) {
            this.levelStartValue = levelStartValue;
        }
    }
}
