/*
 * Lazily builds one process-wide Room database file named mt.db that holds only the remark table,
 * and hands out its data-access object through the abstract getRemarkDao.
 */
package com.mt.aboutme.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.mt.aboutme.database.entity.RemarkEntity;
import com.velvatra.environment.EnvironmentService;

import data.remark.RemarkDao;
import androidx.room.Room;

@Database(entities = {RemarkEntity.class}, version = 1, exportSchema = false)
public abstract class BXDatabase extends RoomDatabase {

    public static BXDatabase instance;

    // The class lock lets only one thread run the builder, so concurrent first calls share a
    // single database object.
    public static synchronized BXDatabase getInstance() {
        if (instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(EnvironmentService.getInstance().getContext(), BXDatabase.class, "mt.db");
            // A stored schema version with no matching migration drops and recreates the tables,
            // so saved remarks are lost rather than the open failing.
            builder.fallbackToDestructiveMigration();
            instance = (BXDatabase) builder.build();
        }
        return instance;
    }

    public abstract RemarkDao getRemarkDao();
}
