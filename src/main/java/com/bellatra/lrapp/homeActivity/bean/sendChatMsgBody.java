/*
 * Carries a method, chat id, message type and message text for sending a chat message, all fixed
 * by the constructor.
 */
package com.bellatra.lrapp.homeActivity.bean;

public class sendChatMsgBody {
    /**
     * chat_id: 会话id
     * message: 消息内容
     * */

    private String method, chat_id, msg_type, message;

    public sendChatMsgBody(String method, String chat_id, String msg_type, String message) {
        this.method = method;
        this.chat_id = chat_id;
        this.msg_type = msg_type;
        this.message = message;
    }
}
