package com.tencent.qcloud.tim.demo.custom;

/**
 * 自定义消息类型
 */
public interface CustomMessageType {


    /**
     * 名片消息
     */
    int TYPE_businessCard = 1;

    /**
     * EVHC单子
     */
    int TYPE_evhc = 2;

    /**
     * 话题
     */
    int TYPE_topic = 3;


    /**
     * 关闭
     */
    int TYPE_close = 4;

    /**
     * 成员加入
     */
    int TYPE_member_add = 5;
    /**
     * 加项
     */
    int TYPE_add = 7;

    /**
     * 加项 确认
     */
    int TYPE_confirm = 8;
    /**
     * 图片消息
     */
    int TYPE_pic = 100;


}
