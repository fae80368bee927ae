/*
 * Room database of a single message table at schema version 1, whose DAO is reached through
 * msgDao.
 */
package com.capgemini.app.db.config;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.capgemini.app.db.dao.MsgDao;
import com.capgemini.app.db.entity.MsgEntity;

@Database(entities = {MsgEntity.class}, version = 1, exportSchema = false)
public abstract class DbConfig extends RoomDatabase {

    public abstract MsgDao msgDao();
}
