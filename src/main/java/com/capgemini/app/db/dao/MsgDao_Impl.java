/*
 * Implements MsgDao on a RoomDatabase by building an insert adapter, a delete-by-id adapter and
 * five reusable SQL statements in the constructor, then using them in each method. Each write
 * method opens a transaction, binds its arguments with Java null becoming SQL NULL, executes,
 * marks the transaction successful and ends it in a finally block, so an exception rolls that
 * write back. Read methods bind into a pooled RoomSQLiteQuery, map each cursor row column by
 * column into a MsgEntity, and close the cursor and release the query in finally. The column names
 * read back match the twelve written by the insert statement.
 */
package com.capgemini.app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.capgemini.app.db.entity.MsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is the database handle and the helpers built from it, and none of it is reassigned
 * after construction.
 */
public final class MsgDao_Impl implements MsgDao {
  /**
   * Database every adapter and statement is created against; it also supplies the transactions and
   * cursors used below.
   */
  private final RoomDatabase __db;

  /**
   * Writes all twelve columns of msgTab for each entity passed to insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMsgEntity;

  /**
   * Deletes by the id column alone; used only by delExpiredMsg.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMsgEntity;

  /**
   * Each SharedSQLiteStatement holds one fixed SQL string; acquire lends out a compiled statement
   * and release hands it back, so every acquire below is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelAllOtherMsg;

  private final SharedSQLiteStatement __preparedStmtOfDelAllMsg;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMsg;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgGreetings;

  /**
   * Only stores the database and builds the helper objects; no statement is executed here.
   */
  public MsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsgEntity = new EntityInsertionAdapter<MsgEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id is still 0 is inserted without
        // an explicit id while any other id is inserted as given; OR ABORT makes a conflicting row
        // raise an exception instead of replacing or skipping it.
        return "INSERT OR ABORT INTO `msgTab`(`id`,`msg_name`,`msg_content`,`msg_direction`,`msg_time`,`msg_id`,`msg_type`,`msg_status`,`chat_token`,`chat_id`,`chatInstanceUrl`,`msg_uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgEntity value) {
        // Position 1 carries id as a number; an id of 0 becomes NULL through nullif in the SQL.
        stmt.bindLong(1, value.id);
        // Positions 2 to 12 follow the column order in createQuery, and each null field is bound
        // with bindNull instead of being passed to bindString.
        if (value.Name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Name);
        }
        if (value.Message_c == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Message_c);
        }
        if (value.Direction_c == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Direction_c);
        }
        if (value.CreateTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.CreateTime);
        }
        if (value.MsgId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.MsgId);
        }
        if (value.Type_c == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Type_c);
        }
        if (value.MsgStatus == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.MsgStatus);
        }
        if (value.ChatToken == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.ChatToken);
        }
        if (value.ChatId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ChatId);
        }
        if (value.ChatInstanceUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.ChatInstanceUrl);
        }
        if (value.MsgUUID == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.MsgUUID);
        }
      }
    };
    this.__deletionAdapterOfMsgEntity = new EntityDeletionOrUpdateAdapter<MsgEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so the other fields of the entity play no part; an
        // entity whose id matches no row deletes nothing.
        return "DELETE FROM `msgTab` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDelAllOtherMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null chatId the test chat_id != NULL is never true in SQL, so nothing is deleted;
        // rows whose chat_id is NULL are kept for any chatId.
        final String _query = "DELETE FROM msgTab WHERE chat_id !=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelAllMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM msgTab";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes seven columns of the row found by msg_uuid; id, chat_token, chat_id and
        // chatInstanceUrl are left untouched.
        final String _query = "UPDATE msgTab SET  msg_id=?,msg_content=?,  msg_direction=?,msg_name=?,msg_type=?,msg_time=?,msg_status=? WHERE msg_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMsgStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE msgTab SET msg_status=? WHERE msg_uuid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMsgGreetings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both msg_id and chat_id must match, so the same msg_id in another chat keeps its
        // content.
        final String _query = "UPDATE msgTab SET msg_content=? WHERE msg_id=? AND chat_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(MsgEntity... s) {
    // All entities go in under one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows this call already inserted.
    __db.beginTransaction();
    try {
      // An empty argument list inserts nothing and commits an empty transaction.
      __insertionAdapterOfMsgEntity.insert(s);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delExpiredMsg(MsgEntity delMsg) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here.
      __deletionAdapterOfMsgEntity.handle(delMsg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delAllOtherMsg(String chatId) {
    // The statement is taken before the transaction begins and released after it ends, so it is
    // handed back even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAllOtherMsg.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (chatId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chatId);
      }
      // The count of deleted rows returned here is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAllOtherMsg.release(_stmt);
    }
  }

  @Override
  public void delAllMsg() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelAllMsg.acquire();
    __db.beginTransaction();
    try {
      // Empties the whole table, the current chat's rows included, inside one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelAllMsg.release(_stmt);
    }
  }

  @Override
  public void updateMsg(String msguuid, String msgId, String msgContent, String msg_direction,
      String msgName, String msg_type, String msg_time, String msg_status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsg.acquire();
    __db.beginTransaction();
    try {
      // Positions follow the SQL, not the parameter list: the seven SET values take positions 1 to
      // 7 and msguuid, the first parameter, goes last into the WHERE clause at position 8.
      int _argIndex = 1;
      // Null for any value overwrites that column with NULL rather than keeping the stored value.
      if (msgId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msgId);
      }
      _argIndex = 2;
      if (msgContent == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msgContent);
      }
      _argIndex = 3;
      if (msg_direction == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msg_direction);
      }
      _argIndex = 4;
      if (msgName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msgName);
      }
      _argIndex = 5;
      if (msg_type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msg_type);
      }
      _argIndex = 6;
      if (msg_time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msg_time);
      }
      _argIndex = 7;
      if (msg_status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msg_status);
      }
      _argIndex = 8;
      if (msguuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msguuid);
      }
      // If no row has this msg_uuid, or msguuid is null, nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsg.release(_stmt);
    }
  }

  @Override
  public void updateMsgStatus(String msguuid, String msgStatus) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgStatus.acquire();
    __db.beginTransaction();
    try {
      // Status fills position 1 and msguuid position 2, the reverse of the parameter order.
      int _argIndex = 1;
      if (msgStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msgStatus);
      }
      _argIndex = 2;
      if (msguuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msguuid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgStatus.release(_stmt);
    }
  }

  @Override
  public void updateMsgGreetings(String msgContent, String msgid, String chatId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgGreetings.acquire();
    __db.beginTransaction();
    try {
      // Arguments bind in parameter order: the new content, then the msg_id and chat_id pair that
      // selects the rows.
      int _argIndex = 1;
      if (msgContent == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msgContent);
      }
      _argIndex = 2;
      if (msgid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msgid);
      }
      _argIndex = 3;
      if (chatId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, chatId);
      }
      // Every row matching both keys is rewritten, not just the first.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgGreetings.release(_stmt);
    }
  }

  @Override
  public List<MsgEntity> getAll() {
    final String _sql = "SELECT * FROM msgTab";
    // Argument count 0, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run without a transaction, unlike the write methods.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once before the loop; getColumnIndexOrThrow throws if the
      // result lacks a column instead of reading a wrong one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("msg_name");
      final int _cursorIndexOfMessageC = _cursor.getColumnIndexOrThrow("msg_content");
      final int _cursorIndexOfDirectionC = _cursor.getColumnIndexOrThrow("msg_direction");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("msg_time");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfTypeC = _cursor.getColumnIndexOrThrow("msg_type");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msg_status");
      final int _cursorIndexOfChatToken = _cursor.getColumnIndexOrThrow("chat_token");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
      final int _cursorIndexOfChatInstanceUrl = _cursor.getColumnIndexOrThrow("chatInstanceUrl");
      final int _cursorIndexOfMsgUUID = _cursor.getColumnIndexOrThrow("msg_uuid");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<MsgEntity> _result = new ArrayList<MsgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsgEntity _item;
        _item = new MsgEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // String columns read back as null where the stored value is NULL.
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.Message_c = _cursor.getString(_cursorIndexOfMessageC);
        _item.Direction_c = _cursor.getString(_cursorIndexOfDirectionC);
        _item.CreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.MsgId = _cursor.getString(_cursorIndexOfMsgId);
        _item.Type_c = _cursor.getString(_cursorIndexOfTypeC);
        _item.MsgStatus = _cursor.getString(_cursorIndexOfMsgStatus);
        _item.ChatToken = _cursor.getString(_cursorIndexOfChatToken);
        _item.ChatId = _cursor.getString(_cursorIndexOfChatId);
        _item.ChatInstanceUrl = _cursor.getString(_cursorIndexOfChatInstanceUrl);
        _item.MsgUUID = _cursor.getString(_cursorIndexOfMsgUUID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MsgEntity queryMsgIsExist(String msgId) {
    final String _sql = "SELECT * FROM msgTab WHERE msg_id= ?";
    // One argument slot, filled by msgId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null msgId binds NULL, and msg_id = NULL matches no row, so the method returns null.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("msg_name");
      final int _cursorIndexOfMessageC = _cursor.getColumnIndexOrThrow("msg_content");
      final int _cursorIndexOfDirectionC = _cursor.getColumnIndexOrThrow("msg_direction");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("msg_time");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfTypeC = _cursor.getColumnIndexOrThrow("msg_type");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msg_status");
      final int _cursorIndexOfChatToken = _cursor.getColumnIndexOrThrow("chat_token");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
      final int _cursorIndexOfChatInstanceUrl = _cursor.getColumnIndexOrThrow("chatInstanceUrl");
      final int _cursorIndexOfMsgUUID = _cursor.getColumnIndexOrThrow("msg_uuid");
      final MsgEntity _result;
      // Only the first row is mapped; with several rows sharing a msg_id, which comes first is not
      // fixed because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new MsgEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.Name = _cursor.getString(_cursorIndexOfName);
        _result.Message_c = _cursor.getString(_cursorIndexOfMessageC);
        _result.Direction_c = _cursor.getString(_cursorIndexOfDirectionC);
        _result.CreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.MsgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.Type_c = _cursor.getString(_cursorIndexOfTypeC);
        _result.MsgStatus = _cursor.getString(_cursorIndexOfMsgStatus);
        _result.ChatToken = _cursor.getString(_cursorIndexOfChatToken);
        _result.ChatId = _cursor.getString(_cursorIndexOfChatId);
        _result.ChatInstanceUrl = _cursor.getString(_cursorIndexOfChatInstanceUrl);
        _result.MsgUUID = _cursor.getString(_cursorIndexOfMsgUUID);
      } else {
        // No matching row gives null instead of an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MsgEntity queryMsguuid(String msguuid) {
    final String _sql = "SELECT * FROM msgTab WHERE msg_uuid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in queryMsgIsExist, a null key matches nothing and the method returns null.
    if (msguuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msguuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("msg_name");
      final int _cursorIndexOfMessageC = _cursor.getColumnIndexOrThrow("msg_content");
      final int _cursorIndexOfDirectionC = _cursor.getColumnIndexOrThrow("msg_direction");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("msg_time");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfTypeC = _cursor.getColumnIndexOrThrow("msg_type");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msg_status");
      final int _cursorIndexOfChatToken = _cursor.getColumnIndexOrThrow("chat_token");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
      final int _cursorIndexOfChatInstanceUrl = _cursor.getColumnIndexOrThrow("chatInstanceUrl");
      final int _cursorIndexOfMsgUUID = _cursor.getColumnIndexOrThrow("msg_uuid");
      final MsgEntity _result;
      // First row only; further rows with the same msg_uuid are ignored.
      if(_cursor.moveToFirst()) {
        _result = new MsgEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.Name = _cursor.getString(_cursorIndexOfName);
        _result.Message_c = _cursor.getString(_cursorIndexOfMessageC);
        _result.Direction_c = _cursor.getString(_cursorIndexOfDirectionC);
        _result.CreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.MsgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.Type_c = _cursor.getString(_cursorIndexOfTypeC);
        _result.MsgStatus = _cursor.getString(_cursorIndexOfMsgStatus);
        _result.ChatToken = _cursor.getString(_cursorIndexOfChatToken);
        _result.ChatId = _cursor.getString(_cursorIndexOfChatId);
        _result.ChatInstanceUrl = _cursor.getString(_cursorIndexOfChatInstanceUrl);
        _result.MsgUUID = _cursor.getString(_cursorIndexOfMsgUUID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MsgEntity> queryMsgInChatId(String chatId) {
    final String _sql = "SELECT * FROM msgTab WHERE chat_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chatId matches no row, so the method returns an empty list rather than the rows whose
    // chat_id is NULL.
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("msg_name");
      final int _cursorIndexOfMessageC = _cursor.getColumnIndexOrThrow("msg_content");
      final int _cursorIndexOfDirectionC = _cursor.getColumnIndexOrThrow("msg_direction");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("msg_time");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfTypeC = _cursor.getColumnIndexOrThrow("msg_type");
      final int _cursorIndexOfMsgStatus = _cursor.getColumnIndexOrThrow("msg_status");
      final int _cursorIndexOfChatToken = _cursor.getColumnIndexOrThrow("chat_token");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chat_id");
      final int _cursorIndexOfChatInstanceUrl = _cursor.getColumnIndexOrThrow("chatInstanceUrl");
      final int _cursorIndexOfMsgUUID = _cursor.getColumnIndexOrThrow("msg_uuid");
      // Every row of the chat is returned, in no fixed order since the query has no ORDER BY.
      final List<MsgEntity> _result = new ArrayList<MsgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsgEntity _item;
        _item = new MsgEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _item.Message_c = _cursor.getString(_cursorIndexOfMessageC);
        _item.Direction_c = _cursor.getString(_cursorIndexOfDirectionC);
        _item.CreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.MsgId = _cursor.getString(_cursorIndexOfMsgId);
        _item.Type_c = _cursor.getString(_cursorIndexOfTypeC);
        _item.MsgStatus = _cursor.getString(_cursorIndexOfMsgStatus);
        _item.ChatToken = _cursor.getString(_cursorIndexOfChatToken);
        _item.ChatId = _cursor.getString(_cursorIndexOfChatId);
        _item.ChatInstanceUrl = _cursor.getString(_cursorIndexOfChatInstanceUrl);
        _item.MsgUUID = _cursor.getString(_cursorIndexOfMsgUUID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here runs even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
