/*
 * Maps one chat message to a row of the Room table "msgTab", with each public field stored in the
 * column its annotation names. Every field except the generated integer key is kept as a String,
 * including the status and time values.
 */
package com.capgemini.app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "msgTab")
public class MsgEntity {

    /**
     * Room assigns a new key on insert when this field is left at 0, so a new entity should not
     * set it.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "msg_uuid")
    public String MsgUUID;

    @ColumnInfo(name = "msg_id")
    public String MsgId;

    @ColumnInfo(name = "chat_id")
    public String ChatId;

    @ColumnInfo(name = "msg_content")
    public String Message_c;

    @ColumnInfo(name = "msg_type")
    public String Type_c;

    @ColumnInfo(name = "chat_token")
    public String ChatToken;

    @ColumnInfo(name = "msg_status")
    public String MsgStatus;

    @ColumnInfo(name = "msg_time")
    public String CreateTime;

    @ColumnInfo(name = "msg_direction")
    public String Direction_c;

    @ColumnInfo(name = "msg_name")
    public String Name;

    @ColumnInfo(name = "chatInstanceUrl")
    public String ChatInstanceUrl;



}
