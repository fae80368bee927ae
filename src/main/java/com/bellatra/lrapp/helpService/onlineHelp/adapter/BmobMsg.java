/*
 * Holds one chat message as mutable fields, filled by the constructor and read by both chat
 * adapters to pick a row layout and fill it.
 */
package com.bellatra.lrapp.helpService.onlineHelp.adapter;

import android.graphics.Bitmap;

/**
 * 数据类
 */
public class BmobMsg {

    private String msgTxt;
    /**
     * Compared with BmobConfig.TYPE_IMAGE by the adapters; any other value is rendered as text.
     */
    private int msgType;
    /**
     * Raw time string; ChatAdapter.formatChatDate decides how it is displayed, while
     * MessageChatAdapter shows it as is.
     */
    private String msgTime;
    /**
     * Expected to be empty or one of the ChatMsgConstant.Status strings, which drive the spinner
     * and resend icon.
     */
    private String msgStatus;
    private Bitmap mBitmap;
    /**
     * Either an http(s) URL or a local file path; ChatAdapter picks between them by the "http"
     * prefix.
     */
    private String bimapUrl;
    private String msguuId;
    // (2 send, otherwise receive)
    private int sendOrReceive;

    public String getMsguuId() {
        return msguuId;
    }

    public void setMsguuId(String msguuId) {
        this.msguuId = msguuId;
    }

    public String getBimapUrl() {
        return bimapUrl;
    }

    public void setBimapUrl(String bimapUrl) {
        this.bimapUrl = bimapUrl;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getSendOrReceive() {
        return sendOrReceive;
    }

    public void setSendOrReceive(int sendOrReceive) {
        this.sendOrReceive = sendOrReceive;
    }

    public void setMsgTxt(String msgTxt){
        this.msgTxt=msgTxt;
    }

    public String getMsgTxt(){
        return msgTxt;
    }

    public void setMsgType(int msgType){
        this.msgType=msgType;
    }

    public void setMsgTime(String msgTime){
        this.msgTime=msgTime;
    }

    public int getMsgType(){
        return msgType;
    }

    public String getMsgTime(){
        return msgTime;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * Parameter order differs from field order: type, bitmap, url, status, time, text, direction,
     * id.
     */
    public BmobMsg(int msgType, Bitmap bitmap, String bimapUrl, String msgStatus, String msgTime, String msgTxt, int sendOrReceive, String msguuId){
        mBitmap=bitmap;
        this.bimapUrl=bimapUrl;
        this.msgStatus=msgStatus;
        this.msgTime=msgTime;
        this.msgType=msgType;
        this.msgTxt=msgTxt;
        this.sendOrReceive=sendOrReceive;
        this.msguuId=msguuId;

    }
}
