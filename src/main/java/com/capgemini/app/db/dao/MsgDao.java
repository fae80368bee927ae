/*
 * Declares the Room data-access operations on the msgTab message table: reading all rows, one row
 * by msg_id or msg_uuid, or the rows of one chat; inserting; deleting one row, other chats' rows
 * or everything; and updating rows keyed by msg_uuid or by msg_id plus chat_id.
 */
package com.capgemini.app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.capgemini.app.db.entity.MsgEntity;

import java.util.List;

@Dao
public interface MsgDao {
    @Query("SELECT * FROM msgTab")
    List<MsgEntity> getAll();


    /**
     * Returns one entity rather than a list, so when several rows share a msg_id only one comes
     * back, and null when none matches.
     */
    @Query("SELECT * FROM msgTab WHERE msg_id= :msgId")
    MsgEntity queryMsgIsExist(String msgId);

    @Query("SELECT * FROM msgTab WHERE msg_uuid= :msguuid")
    MsgEntity queryMsguuid(String msguuid);

    @Query("SELECT * FROM msgTab WHERE chat_id= :chatId")
    List<MsgEntity> queryMsgInChatId(String chatId);

    @Insert
    void insertAll(MsgEntity... s);

    @Delete
    void delExpiredMsg(MsgEntity delMsg);

    /**
     * 删除除了本次连接以外的聊天记录
     */
    @Query("DELETE FROM msgTab WHERE chat_id !=:chatId")
    void delAllOtherMsg(String chatId);

    /**
     * 删除全部记录
     */
    @Query("DELETE FROM msgTab")
    void delAllMsg();

    /**
     * msguuid comes first in the parameters but fills the WHERE clause; a null argument writes
     * NULL into its column.
     */
    @Query("UPDATE msgTab SET  msg_id=:msgId,msg_content=:msgContent,  msg_direction=:msg_direction,msg_name=:msgName,msg_type=:msg_type,msg_time=:msg_time,msg_status=:msg_status WHERE msg_uuid=:msguuid")
    void updateMsg(String msguuid, String msgId, String msgContent, String msg_direction, String msgName, String msg_type, String msg_time, String msg_status);


    @Query("UPDATE msgTab SET msg_status=:msgStatus WHERE msg_uuid=:msguuid")
    void updateMsgStatus(String msguuid, String msgStatus);

    /**
     *
     * @param msgContent tString替换成默认语
     */
    @Query("UPDATE msgTab SET msg_content=:msgContent WHERE msg_id=:msgid AND chat_id=:chatId")
    void updateMsgGreetings(String msgContent, String msgid, String chatId);

}
