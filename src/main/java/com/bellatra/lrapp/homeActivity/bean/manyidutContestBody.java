/*
 * Carries a user id and a chat id, both set once through the constructor.
 */
package com.bellatra.lrapp.homeActivity.bean;

public class manyidutContestBody {
    /**
     * userId: 用户id
     * chatId: 会话id
     */

    private String userId, chatId;

    public manyidutContestBody(String userId, String chatId) {
        this.userId = userId;
        this.chatId = chatId;
    }

}
