/*
 * Declares a Room database at schema version 2 with AnalyticRoomBean as its one entity and exposes
 * its DAO. It also keeps a lazily built, process-wide singleton created from the environment's
 * context, plus a migration from version 1 that replaces the old table with the new one.
 */
package com.velvatra.yppanalytic.sdk.cache.room;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

import analytics.cache.AnalyticDao;

@Database(entities = {AnalyticRoomBean.class}, version = 2, exportSchema = false)
public abstract class AnalyticDataBase extends RoomDatabase {

    // Assigned only inside getInstance. Because it is public, code that reads it directly before
    // the first getInstance call sees null.
    public static AnalyticDataBase instance;

    public abstract AnalyticDao getAnalyticDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // When the dispatcher claims the call, neither SQL statement runs.
            if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 8315, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(142744);
            // Both statements share one try. If the DROP, which has no IF EXISTS, throws, the
            // CREATE is skipped, and the exception is only logged, so migrate still returns
            // normally.
            try {
                //删除原来的1.0的数据库的表
                database.execSQL("DROP TABLE " + "yppanalytic_table");
                //创建2.0的数据库的表
                database.execSQL("CREATE TABLE IF NOT EXISTS `ypp_analytictable` (`num` INTEGER NOT NULL, `jsonData` TEXT, `createTime` TEXT, PRIMARY KEY(`num`))");
            } catch (Exception e) {
                Log.d("AnalyticDatabase 1_2", "e:" + e);
                e.printStackTrace();
            }
            AppMethodBeat.o(142744);
        }
    };

    // Synchronized on the class, so concurrent first calls build exactly one database.
    public static synchronized AnalyticDataBase getInstance() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 8316, 0);
        if (result.isSupported) {
            return (AnalyticDataBase) result.result;
        }
        if (instance == null) {
            Context context = EnvironmentService.getInstance().getContext();
            RoomDatabase.Builder builder = Room.databaseBuilder(context, AnalyticDataBase.class, "yppanalytic.db");
            builder.addMigrations(MIGRATION_1_2);
            // An upgrade from 1 to 2 uses MIGRATION_1_2. Any version change without a registered
            // migration drops and recreates the tables, which discards the stored rows.
            builder.fallbackToDestructiveMigration();
            instance = (AnalyticDataBase) builder.build();
        }
        return instance;
    }

}
