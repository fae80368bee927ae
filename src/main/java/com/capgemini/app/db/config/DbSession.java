/*
 * Static entry point to the message database, plus a helper that fills a MsgEntity from string
 * values.
 */
package com.capgemini.app.db.config;

import com.capgemini.app.db.entity.MsgEntity;

public class DbSession {

    private DbSession() {

    }

    /**
     * Throws NullPointerException until DbInitialize.init has run.
     */
    public static DbConfig get(){
        return DbInitialize.getDatabaseConfig();
    }

    /**
     * Copies each argument into its field without checks, so nulls pass straight through. All
     * eleven parameters are strings, so the compiler cannot catch arguments swapped by position.
     */
    public static MsgEntity generateMsgTabEntity(String msgUUID, String chatId, String chatInstanceUrl, String chatToken, String createTime,
                                                 String directionC, String messageC, String typeC, String Name, String msgStatus, String msgId){
        MsgEntity msgEntity = new MsgEntity();
        msgEntity.MsgUUID = msgUUID;
        msgEntity.ChatId = chatId;
        msgEntity.ChatInstanceUrl = chatInstanceUrl;
        msgEntity.ChatToken = chatToken;
        msgEntity.CreateTime = createTime;
        msgEntity.Direction_c = directionC;
        msgEntity.Message_c = messageC;
        msgEntity.Type_c = typeC;
        msgEntity.Name = Name;
        msgEntity.MsgStatus = msgStatus;
        msgEntity.MsgId = msgId;

        return msgEntity;
    }

}
