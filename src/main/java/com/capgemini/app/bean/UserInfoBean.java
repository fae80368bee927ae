/*
 * Read-only profile summary for the current user plus a list of club medal entries. The counts are
 * primitive ints that read 0 when unset. Flags such as hasNewPay and hasNewHistory are Strings
 * whose values this class does not interpret.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

import java.util.List;

/**
 * 我的页面信息：等级、积分、卡券数、积分商城地址、未读消息和勋章。
 */
public class UserInfoBean extends BaseBean {
    private String sex;
    private String levelIcon;
    private int pointCount;
    private int couponsCount;
    private String pointMallURL;
    private String hasNewPay;
    private String hasNewHistory;
    private int unReadNum;
    private String emailAddress;
    /**
     * Stays null unless populated; callers iterate it to show each club's medal.
     */
    private List<BbsMedalVosBean> bbsMedalVos;

    public String getSex() {
        return sex;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public int getPointCount() {
        return pointCount;
    }

    public int getCouponsCount() {
        return couponsCount;
    }

    public String getPointMallURL() {
        return pointMallURL;
    }

    public String getHasNewPay() {
        return hasNewPay;
    }

    public String getHasNewHistory() {
        return hasNewHistory;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public List<BbsMedalVosBean> getBbsMedalVos() {
        return bbsMedalVos;
    }

    /**
     * 俱乐部勋章；flag 为 "1" 时已加入，显示 medalPic。
     */
    public static class BbsMedalVosBean extends BaseBean {
        private int id;
        private int clubId;
        private String flag;
        private String medalName;
        private String medalPic;
        /**
         * A second picture stored beside medalPic; this class does not choose between the two.
         */
        private String medalPicNotToJoin;

        public int getId() {
            return id;
        }

        public int getClubId() {
            return clubId;
        }

        public String getFlag() {
            return flag;
        }

        public String getMedalName() {
            return medalName;
        }

        public String getMedalPic() {
            return medalPic;
        }

        public String getMedalPicNotToJoin() {
            return medalPicNotToJoin;
        }
    }
}
