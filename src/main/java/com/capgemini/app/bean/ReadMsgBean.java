/*
 * Holds six per-category message counts as ints plus one ImTransparencyWorkshopVo object, with
 * plain accessors alongside whatever BaseBean supplies. The counts are only stored and returned;
 * nothing sums them or keeps them non-negative.
 */
package com.capgemini.app.bean;

import com.tortavo.base.bean.BaseBean;

public class ReadMsgBean extends BaseBean {

    /**
     * Each count is an int, so a source that omits one reads as 0, not as unknown.
     */
    private int activityMsg;
    private int showCarMsg;
    private int giftMsg;
    private int praiseMsg;
    private int commentMsg;
    private int letterMsg;
    /**
     * transparencyWorkshopVo stays null until set, unlike the counts, so check it before use.
     */
    private ImTransparencyWorkshopVo transparencyWorkshopVo;

    public int getActivityMsg() {
        return activityMsg;
    }

    public void setActivityMsg(int activityMsg) {
        this.activityMsg = activityMsg;
    }

    public int getShowCarMsg() {
        return showCarMsg;
    }

    public void setShowCarMsg(int showCarMsg) {
        this.showCarMsg = showCarMsg;
    }

    public int getGiftMsg() {
        return giftMsg;
    }

    public void setGiftMsg(int giftMsg) {
        this.giftMsg = giftMsg;
    }

    public int getPraiseMsg() {
        return praiseMsg;
    }

    public void setPraiseMsg(int praiseMsg) {
        this.praiseMsg = praiseMsg;
    }

    public int getCommentMsg() {
        return commentMsg;
    }

    public void setCommentMsg(int commentMsg) {
        this.commentMsg = commentMsg;
    }

    public int getLetterMsg() {
        return letterMsg;
    }

    public void setLetterMsg(int letterMsg) {
        this.letterMsg = letterMsg;
    }

    public ImTransparencyWorkshopVo getTransparencyWorkshopVo() {
        return transparencyWorkshopVo;
    }

    public void setTransparencyWorkshopVo(ImTransparencyWorkshopVo transparencyWorkshopVo) {
        this.transparencyWorkshopVo = transparencyWorkshopVo;
    }
}
