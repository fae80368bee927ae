/*
 * Plain holder classes that each carry a message string, plus a payload where one is needed: a
 * list position, a CarItem, a filter string, a checkbox map or comment counts. None of them have
 * behaviour beyond getters and a few setters. The message string is set only in the constructor
 * and is never replaced. Distinct classes with the same shape, such as the three coupon events and
 * the car list event, are told apart only by their type.
 */
package com.bellatra.lrapp.personalCenter;

import com.capgemini.app.bean.CarItem;

import java.util.Map;

public class Events {
    // 群相册
    public static class GroupAlbumsEventType {
        // 跳转类型
        private String mMsg;
        private int position;

        public GroupAlbumsEventType(String msg, int position) {
            this.position = position;
            this.mMsg = msg;
        }

        public int getPosition() {
            return position;
        }

        /**
         * The getter is named getMMsg here, unlike getMsg in the other classes, so callers must
         * use this exact name.
         */
        public String getMMsg() {
            return mMsg;
        }

    }

    // 优惠券 抢活动界面以及我的的 传递type类型
    public static class QiangEventType {
        // 跳转类型
        private String mMsg;

        public QiangEventType(String msg) {
            this.mMsg = msg;
        }

        public String getMsg() {
            return mMsg;
        }

    }

    /**
     * The message is fixed at construction, but the CarItem can be swapped through setCarItem
     * after the event has been built.
     */
    public static class MyCarListevent {
        // 跳转类型
        private String mMsg;
        private CarItem carItem;

        public MyCarListevent(String msg,CarItem s) {
            this.mMsg = msg;
            this.carItem = s;
        }

        public CarItem getCarItem() {
            return carItem;
        }

        public void setCarItem(CarItem carItem) {
            this.carItem = carItem;
        }

        public String getMsg() {
            return mMsg;
        }

    }
    // 优惠券 抢活动界面以及我的的 传递type类型
    public static class CouponWaitevent {
        // 跳转类型
        private String mMsg;
        private CarItem carItem;

        /**
         * Same shape as MyCarListevent and the other coupon events: a fixed message and a
         * replaceable CarItem.
         */
        public CouponWaitevent(String msg,CarItem s) {
            this.mMsg = msg;
            this.carItem = s;
        }

        public CarItem getCarItem() {
            return carItem;
        }

        public void setCarItem(CarItem carItem) {
            this.carItem = carItem;
        }

        public String getMsg() {
            return mMsg;
        }

    }



    // 优惠券 抢活动界面以及我的的 传递type类型
    public static class CouponOverdueevent {
        // 跳转类型
        private String mMsg;
        private CarItem carItem;

        /**
         * Identical in structure to CouponWaitevent; only the class type separates the two.
         */
        public CouponOverdueevent(String msg,CarItem s) {
            this.mMsg = msg;
            this.carItem = s;
        }

        public CarItem getCarItem() {
            return carItem;
        }

        public void setCarItem(CarItem carItem) {
            this.carItem = carItem;
        }

        public String getMsg() {
            return mMsg;
        }

    }

    // 优惠券 抢活动界面以及我的的 传递type类型
    public static class CouponUsedevent {
        // 跳转类型
        private String mMsg;
        private CarItem carItem;

        /**
         * Same message-plus-CarItem pattern as the other coupon events.
         */
        public CouponUsedevent(String msg,CarItem s) {
            this.mMsg = msg;
            this.carItem = s;
        }

        public CarItem getCarItem() {
            return carItem;
        }

        public void setCarItem(CarItem carItem) {
            this.carItem = carItem;
        }

        public String getMsg() {
            return mMsg;
        }

    }


    public static class CheyuanEventType {
        // 跳转类型
        private String mMsg;
        // 筛选出来的车族id
        private String kuanshistr;

        /**
         * The second argument is stored as kuanshistr and can later be replaced through
         * setKuanshistr.
         */
        public CheyuanEventType(String msg, String str) {
            this.mMsg = msg;
            this.kuanshistr = str;
        }

        public String getMsg() {
            return mMsg;
        }

        public String getKuanshistr() {
            return kuanshistr;
        }

        public void setKuanshistr(String kuanshistr) {
            this.kuanshistr = kuanshistr;
        }
    }

    // 选择联系车主时传送到通讯录的list数据
    public static class ContactInviteEventType {
        /**
         * The map passed in is stored by reference, so later changes made by the sender are
         * visible through getmIsCheckMap.
         */
        private Map<String, Boolean> mIsCheckMap;
        private String tag;

        public ContactInviteEventType(Map<String, Boolean> isCheckMap, String tags) {
            this.mIsCheckMap = isCheckMap;
            this.tag = tags;
        }

        /**
         * The getter keeps the field's m prefix in its name (getmIsCheckMap).
         */
        public Map<String, Boolean> getmIsCheckMap() {
            return mIsCheckMap;
        }

        public String getTag() {
            return tag;
        }
    }
    //评论卡片传值刷新
    public static class Commentaries {
        private String storeflag;
        private String flag;
        private int position;
        private int commentNum;
        private int likeNum;

        /**
         * commentNum and likeNum are adjacent int parameters, so passing them in the wrong order
         * still compiles and silently swaps the counts; every field stays mutable through its
         * setter.
         */
        public Commentaries(String storeflag, String flag, int position, int commentNum,int likeNum) {
            this.storeflag = storeflag;
            this.flag = flag;
            this.position = position;
            this.commentNum = commentNum;
            this.likeNum = likeNum;
        }

        public String getStoreflag() {
            return storeflag;
        }

        public void setStoreflag(String storeflag) {
            this.storeflag = storeflag;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }
        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }
    }
}
