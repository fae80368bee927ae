/*
 * Holds one chat message log record as plain string fields, which ChatLogServiceApi.pushMsgLog
 * sends as its request body. An object is filled either through the ten-argument constructor or
 * through the setters, and the two timing fields can only be filled by setters. No getter or
 * setter checks or converts its value, so nulls and any text format pass through unchanged.
 */
package com.tormerex;

import com.tortavo.base.bean.BaseBean;

public class TblImChatLog extends BaseBean {


    /**
     * Both timing fields are kept as text rather than a date type, so their format is whatever the
     * caller stores, and neither constructor sets them.
     */
    private String returnMessageTime;
    private String sendMessageTime;



    private String mobileNo;
    //品牌
    private String brandType;
    //平台
    private String platformType;
    //消息创建时间
    private String createChatMessage;
    //咨询发起标识
    private String chatToken;
    //发送消息信息
    private String sendMessage;
    //返回消息信息
    private String returnMessage;
    //消息类型
    private String messageType;
    //发送结果
    private String sendResult;

    /**
     * Stored as a string rather than a boolean, so any value the caller chooses is kept as given,
     * and the full constructor takes it as its last argument.
     */
    private String chatInfoIsLocal;

    public String getSendMessageTime() {
        return sendMessageTime;
    }

    public void setSendMessageTime(String sendMessageTime) {
        this.sendMessageTime = sendMessageTime;
    }

    public String getReturnMessageTime() {
        return returnMessageTime;
    }

    public void setReturnMessageTime(String returnMessageTime) {
        this.returnMessageTime = returnMessageTime;
    }

    public String getChatInfoIsLocal() {
        return chatInfoIsLocal;
    }

    public void setChatInfoIsLocal(String chatInfoIsLocal) {
        this.chatInfoIsLocal = chatInfoIsLocal;
    }

    //客户编号
    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    //品牌
    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    //平台
    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    //消息创建时间
    public String getCreateChatMessage() {
        return createChatMessage;
    }

    public void setCreateChatMessage(String createChatMessage) {
        this.createChatMessage = createChatMessage;
    }

    //咨询发起标识
    public String getChatToken() {
        return chatToken;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
    }

    //发送消息信息
    public String getSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(String sendMessage) {
        this.sendMessage = sendMessage;
    }

    //返回消息信息
    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    //消息类型
    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    //   发送结果
    public String getSendResult() {
        return sendResult;
    }

    public void setSendResult(String sendResult) {
        this.sendResult = sendResult;
    }

    /**
     * Leaves every field null, and any field with no setter call afterwards stays null on the
     * object.
     */
    public TblImChatLog() {
    }

    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile, and the
     * order follows the field order except that returnMessageTime and sendMessageTime are left
     * null and need their setters.
     */
    public TblImChatLog(String mobileNo, String brandType, String platformType, String createChatMessage, String chatToken, String sendMessage, String returnMessage, String messageType, String sendResult, String chatInfoIsLocal) {
        this.mobileNo = mobileNo;
        this.brandType = brandType;
        this.platformType = platformType;
        this.createChatMessage = createChatMessage;
        this.chatToken = chatToken;
        this.sendMessage = sendMessage;
        this.returnMessage = returnMessage;
        this.messageType = messageType;
        this.sendResult = sendResult;
        this.chatInfoIsLocal = chatInfoIsLocal;
    }


}
