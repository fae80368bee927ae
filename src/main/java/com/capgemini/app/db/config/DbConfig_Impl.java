/*
 * Implements DbConfig for Room. It builds the SQLite open helper whose callback creates, drops and
 * checks the msgTab schema, watches msgTab for changes, clears the table and hands out one shared
 * MsgDao. Room calls createOpenHelper and createInvalidationTracker while building the database.
 * On open, the connection is stored and the tracker started before registered callbacks run. The
 * table layout appears twice, as CREATE TABLE SQL and as the expected TableInfo, and the two must
 * stay in step with each other and with MsgEntity, or validation throws.
 */
package com.capgemini.app.db.config;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.capgemini.app.db.dao.MsgDao;
import com.capgemini.app.db.dao.MsgDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DbConfig_Impl extends DbConfig {
  private volatile MsgDao _msgDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the only NOT NULL column and autoincrements; the other eleven TEXT columns accept
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msgTab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_name` TEXT, `msg_content` TEXT, `msg_direction` TEXT, `msg_time` TEXT, `msg_id` TEXT, `msg_type` TEXT, `msg_status` TEXT, `chat_token` TEXT, `chat_id` TEXT, `chatInstanceUrl` TEXT, `msg_uuid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"38062983e248a31aabd456954805eab8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `msgTab`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts on this connection; registered
        // callbacks run last, after the database is ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMsgTab = new HashMap<String, TableInfo.Column>(12);
        // The Column arguments are name, type, not-null flag and primary-key position. id is not
        // null at position 1, and each other column is nullable with 0, meaning it is not part of
        // the key.
        _columnsMsgTab.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMsgTab.put("msg_name", new TableInfo.Column("msg_name", "TEXT", false, 0));
        _columnsMsgTab.put("msg_content", new TableInfo.Column("msg_content", "TEXT", false, 0));
        _columnsMsgTab.put("msg_direction", new TableInfo.Column("msg_direction", "TEXT", false, 0));
        _columnsMsgTab.put("msg_time", new TableInfo.Column("msg_time", "TEXT", false, 0));
        _columnsMsgTab.put("msg_id", new TableInfo.Column("msg_id", "TEXT", false, 0));
        _columnsMsgTab.put("msg_type", new TableInfo.Column("msg_type", "TEXT", false, 0));
        _columnsMsgTab.put("msg_status", new TableInfo.Column("msg_status", "TEXT", false, 0));
        _columnsMsgTab.put("chat_token", new TableInfo.Column("chat_token", "TEXT", false, 0));
        _columnsMsgTab.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0));
        _columnsMsgTab.put("chatInstanceUrl", new TableInfo.Column("chatInstanceUrl", "TEXT", false, 0));
        _columnsMsgTab.put("msg_uuid", new TableInfo.Column("msg_uuid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgTab = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgTab = new TableInfo("msgTab", _columnsMsgTab, _foreignKeysMsgTab, _indicesMsgTab);
        final TableInfo _existingMsgTab = TableInfo.read(_db, "msgTab");
        // Any difference in columns, types, nullability, keys, foreign keys or indices between the
        // expected and the on-disk table throws, so an incomplete migration fails at open time
        // rather than later.
        if (! _infoMsgTab.equals(_existingMsgTab)) {
          throw new IllegalStateException("Migration didn't properly handle msgTab(com.capgemini.app.db.entity.MsgEntity).\n"
                  + " Expected:\n" + _infoMsgTab + "\n"
                  + " Found:\n" + _existingMsgTab);
        }
      }
    }, "38062983e248a31aabd456954805eab8", "1da3da64014bc511175edc485cfd5a92");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only msgTab is observed, so change notifications cover this one table.
    return new InvalidationTracker(this, "msgTab");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted inside a transaction, so a failure leaves the table unchanged.
      _db.execSQL("DELETE FROM `msgTab`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether it succeeded or threw. The full checkpoint moves
      // write-ahead log pages into the main file, and close releases the returned cursor.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection, shrinking the file after the delete.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MsgDao msgDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once it is set,
    // and the second check inside the lock stops two threads from each creating a MsgDao_Impl.
    if (_msgDao != null) {
      return _msgDao;
    } else {
      synchronized(this) {
        if(_msgDao == null) {
          _msgDao = new MsgDao_Impl(this);
        }
        return _msgDao;
      }
    }
  }
}
