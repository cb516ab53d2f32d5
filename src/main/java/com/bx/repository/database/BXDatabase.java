/*
 * Declares the app's Room database at schema version 14 and the chain of migrations that bring
 * older on-device databases up to it. Each entry of MIGRATIONS moves the schema one version
 * forward, and Room runs the consecutive steps needed from the stored version up to 14. Every
 * migration first asks PatchDispatcher whether to skip its body, then brackets its SQL with
 * AppMethodBeat.i and o calls that share one number. Most steps add columns to the recommendItems
 * and nearItems tables or create new tables. The 1→2 step also moves city data stored as JSON in
 * godCity into rows, using cityToContentValues.
 */
package com.bx.repository.database;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.ColumnMigrations;
import app.db.ImageListMigration;
import logging.Logger2;

import com.bx.repository.database.entity.CityCategoryEntity;
import com.bx.repository.database.entity.LevelInfoModel;
import com.bx.repository.database.entity.MessageEntity;
import com.bx.repository.database.entity.NotificationEntity;
import com.bx.repository.database.entity.OrderEntity;
import com.bx.repository.database.entity.OrderRelationState;
import com.bx.repository.database.entity.RecommendId;
import com.bx.repository.database.entity.RemarkEntity;
import com.bx.repository.database.entity.SystemMessageEntity;
import com.bx.repository.database.entity.UserCityCategory;
import com.bx.repository.database.entity.WarnEntity;
import com.bx.repository.model.category.CategoryTableBean;
import com.bx.repository.model.recommend.RecommendItem;
import com.bx.repository.model.timeline.NearItem;
import com.bx.repository.model.wywk.City;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.List;

/**
 * Room checks the tables left by the migrations against these entities when it opens the database.
 * Any column or key change in an entity therefore needs a matching migration step here and a
 * higher version number.
 */
@Database(entities = {
        OrderEntity.class,
        WarnEntity.class,
        UserCityCategory.class,
        NotificationEntity.class,
        CityCategoryEntity.class,
        MessageEntity.class,
        RecommendItem.class,
        SystemMessageEntity.class,
        NearItem.class,
        City.class,
        LevelInfoModel.class,
        RecommendId.class,
        RemarkEntity.class,
        CategoryTableBean.class,
        OrderRelationState.class
}, exportSchema = false, version = 14)
public abstract class BXDatabase extends RoomDatabase {

    // 各版本之间的数据库迁移
    // Kept in order of their start version, for the database's builder to pass to addMigrations.
    public static final Migration[] MIGRATIONS = new Migration[13];

    static {
        // Index i holds the step from version i+1 to i+2, so the 13 entries run from 1 up to 14.
        // For example, a database at version 11 opened as 14 gets MIGRATIONS[10], [11] and [12] in
        // turn. A version 15 would need the array to grow to 14 entries, with a Migration(14, 15)
        // at index 13.
        MIGRATIONS[0] = new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // When the dispatcher reports the call as supported, the migration returns at once
                // and none of the SQL below runs.
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5277, 0).isSupported) {
                    return;
                }
                // The number passed to AppMethodBeat.i is repeated in the o call at the end of the
                // body. Any early return added between them would skip that o call.
                AppMethodBeat.i(83221);
                // recommendItems and nearItems get identical column sets here, and each later step
                // adds the same columns to both, so the two tables keep the same shape.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recommendItems` (`id` TEXT NOT NULL, `userId` TEXT, `godId` TEXT, `avatar` TEXT, " +
                        "`avatarFrame` TEXT, `nickname` TEXT, `textContent` TEXT, `contentType` INTEGER NOT NULL, `imgUrls` TEXT, `videoUrls` TEXT, " +
                        "`videoGifUrl` TEXT, `ratio` REAL NOT NULL, `catId` TEXT, `catName` TEXT, `catPrice` TEXT, `catStatus` TEXT, `persistentId` TEXT, " +
                        "`positionName` TEXT, `distance` TEXT, `viewType` INTEGER NOT NULL, `cityName` TEXT, `time` TEXT, PRIMARY KEY(`id`))");
                // system_message is keyed by the pair token and create_time, so two rows may share
                // a token as long as their create_time differs.
                database.execSQL("CREATE TABLE IF NOT EXISTS `system_message` (`token` TEXT NOT NULL, `id` TEXT, `to_user_token` TEXT, `context` TEXT, `context_title` TEXT, " +
                        "`explain` TEXT, `url` TEXT, `url_title` TEXT, `create_time` TEXT NOT NULL, `update_time` TEXT, `notify_type` TEXT, `out_id` TEXT, `status` TEXT, " +
                        "`play_order_model` TEXT, `god_response_model` TEXT, `withdraw_model` TEXT, `coupon_model` TEXT, `god_guides` TEXT, `scheme` TEXT, `user_guides` TEXT, " +
                        "`group_model` TEXT, `notifyCategory` TEXT, PRIMARY KEY(`token`, `create_time`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `nearItems` (`id` TEXT NOT NULL, `userId` TEXT, `godId` TEXT, `avatar` TEXT, " +
                        "`avatarFrame` TEXT, `nickname` TEXT, `textContent` TEXT, `contentType` INTEGER NOT NULL, `imgUrls` TEXT, `videoUrls` TEXT, " +
                        "`videoGifUrl` TEXT, `ratio` REAL NOT NULL, `catId` TEXT, `catName` TEXT, `catPrice` TEXT, `catStatus` TEXT, `persistentId` TEXT, " +
                        "`positionName` TEXT, `distance` TEXT, `viewType` INTEGER NOT NULL, `cityName` TEXT, `time` TEXT, PRIMARY KEY(`id`))");

                // city is created before godCity is read so the copied rows have a table to go
                // into. Its column names match the keys written by cityToContentValues.
                database.execSQL("CREATE TABLE IF NOT EXISTS `city` (`header` TEXT, `pinyin` TEXT, `quanpin` TEXT, `id` TEXT NOT NULL, `name` TEXT, " +
                        "`hot` TEXT, `status` TEXT, `orderno` TEXT, `default_lat` TEXT, `default_lng` TEXT, `god_count` TEXT, `parent_id` TEXT, " +
                        "`updatetime` TEXT, PRIMARY KEY(`id`))");
                try {
                    // Reads the JSON list stored in the cities column of the godCity row with id
                    // 1. If that table or row is missing, this call throws, the catch below logs
                    // it, and city stays empty.
                    String cities = database.compileStatement("SELECT cities FROM godCity where id = 1").simpleQueryForString();
                    // An empty or null string means there is nothing to copy, so no parse is
                    // attempted.
                    if (!TextUtils.isEmpty(cities)) {
                        // The TypeToken keeps the List<City> element type at runtime, so Gson
                        // builds City objects rather than generic maps.
                        List<City> data = new Gson().fromJson(cities, new TypeToken<List<City>>() {
                        }.getType());
                        for (City city : data) {
                            // Each city becomes one row holding only the six fields that
                            // cityToContentValues writes. Its other columns, such as header and
                            // pinyin, stay null.
                            database.insert("city", SQLiteDatabase.CONFLICT_NONE,
                                    toContentValues(city));
                        }
                    }
                } catch (Exception e) {
                    // Any failure in reading, parsing or inserting is logged and not rethrown.
                    // Rows inserted before the failure remain in city.
                    Log.w("BXDatabase", "e:" + e);
                    e.printStackTrace();
                }
                // The drop sits outside the try, so godCity is removed whether or not its data was
                // copied.
                database.execSQL("DROP TABLE IF EXISTS godCity");
                AppMethodBeat.o(83221);
            }
        };

        MIGRATIONS[1] = new Migration(2, 3) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5282, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(83238);
                // From this step on, each migration wraps its SQL in one try. If a statement
                // fails, for example an ADD COLUMN for a column that already exists, the
                // statements after it in that try are skipped and only a log line records the
                // failure.
                try {
                    // 为推荐和附近表添加新字段
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN imageItemList TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN imageItemList TEXT");
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN userRecTag TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN userRecTag TEXT");

                    // Both tables already have the imageItemList and userRecTag columns when the
                    // helper is called for each of them, because the ADD COLUMN statements above
                    // run first.
                    ImageListMigration.migrateImageUrlsToItemList(database, "recommendItems");
                    ImageListMigration.migrateImageUrlsToItemList(database, "nearItems");

                } catch (SQLException e) {
                    Log.w("BXDatabase 2_3", "e:" + e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(83238);
            }
        };
        MIGRATIONS[2] = new Migration(3, 4) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5283, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(83243);
                // The four new TEXT columns have no default, so existing rows read them as null.
                try {
                    // 为推荐和附近表添加新字段
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN videoFirstImg TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN videoFirstImg TEXT");
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN videoThemeColor TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN videoThemeColor TEXT");

                } catch (SQLException e) {
                    Log.w("BXDatabase 3_4", "e:" + e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(83243);
            }
        };

        MIGRATIONS[3] = new Migration(4, 5) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5284, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(83249);
                try {
                    // 为推荐和附近表添加新字段
                    database.execSQL(ColumnMigrations.addFromUserIsLikesColumn("recommendItems"));
                    // Each ColumnMigrations call receives a table name and returns the statement
                    // that execSQL then runs. Calls come in pairs so that recommendItems and
                    // nearItems gain the same column.
                    database.execSQL(ColumnMigrations.addFromUserIsLikesColumn("nearItems"));
                    database.execSQL(ColumnMigrations.addUidColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addUidColumn("nearItems"));
                    database.execSQL(ColumnMigrations.addSchemeColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addSchemeColumn("nearItems"));
                    database.execSQL(ColumnMigrations.addTagUrlColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addTagUrlColumn("nearItems"));

                    // 创建 level_info 表
                    database.execSQL("CREATE TABLE IF NOT EXISTS `level_info` (`vipLevel` INTEGER NOT NULL, `vipName` TEXT NOT NULL, `vipExp` TEXT, " +
                            "`iconUrl` TEXT, `nicknameColor` TEXT, `entranceColor` TEXT, `chatRoomTextColor` TEXT, `vipStatus` INTEGER NOT NULL, " +
                            "`grayIconUrl` TEXT, " +
                            "`type` INTEGER NOT NULL, PRIMARY KEY(`vipLevel`, `vipName`))");
                } catch (Exception e) {
                    // This step catches Exception rather than SQLException, so a failure inside a
                    // ColumnMigrations call is also logged here. level_info, keyed by vipLevel and
                    // vipName, is created only if every column addition before it succeeded.
                    Log.w("BXDatabase 4_5", "e:" + e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(83249);
            }
        };

        MIGRATIONS[4] = new Migration(5, 6) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5285, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(83251);
                try {
                    // 为推荐和附近表添加新字段
                    database.execSQL(ColumnMigrations.addVipStatusColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addVipStatusColumn("nearItems"));
                    // 创建 recommendIds 表
                    database.execSQL("CREATE TABLE IF NOT EXISTS `recommendIds` (`id` TEXT NOT NULL, `recommendJsons` TEXT, PRIMARY KEY(`id`))");
                } catch (SQLException e) {
                    // A failure in either vipStatus addition skips the recommendIds creation,
                    // which comes later in the same try.
                    Log.w("BXDatabase 5_6", "e:" + e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(83251);
            }
        };

        MIGRATIONS[5] = new Migration(6, 7) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5286, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(83260);
                try {
                    // bx_message repeats the system_message columns but is keyed by id alone, so
                    // id is NOT NULL here and a second row with the same id conflicts.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `bx_message` (`token` TEXT NOT NULL, `id` TEXT NOT NULL, `to_user_token` TEXT, `context` TEXT, `context_title` TEXT, " +
                            "`explain` TEXT, `url` TEXT, `url_title` TEXT, `create_time` TEXT NOT NULL, `update_time` TEXT, `notify_type` TEXT, `out_id` TEXT, `status` TEXT, " +
                            "`play_order_model` TEXT, `god_response_model` TEXT, `withdraw_model` TEXT, `coupon_model` TEXT, `god_guides` TEXT, `scheme` TEXT, `user_guides` TEXT, " +
                            "`group_model` TEXT, `notifyCategory` TEXT, PRIMARY KEY(`id`))");
                } catch (SQLException e) {
                    Log.w("BXDatabase 6_7", "e:" + e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(83260);
            }
        };


        MIGRATIONS[6] = new Migration(7, 8) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5287, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(83263);
                try {
                    // remark keeps one token and alias row per uid, which is its primary key.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `remark` (`uid` TEXT  NOT NULL, `token` TEXT, `alias` TEXT, PRIMARY KEY(`uid`))");
                    // city is rebuilt rather than altered. A new table with the renamed columns
                    // cityId, godCount, defaultLat and defaultLng is created, filled, then renamed
                    // into place. The old status, orderno, parent_id and updatetime columns are
                    // not carried over.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `city_new` (`header` TEXT, `pinyin` TEXT, `quanpin` TEXT, `cityId` TEXT NOT NULL, `name` TEXT, " +
                            "`hot` TEXT,`godCount` TEXT, `defaultLat` TEXT,`defaultLng` TEXT, PRIMARY KEY(`cityId`))");
                    // The SELECT lists the old columns in the same order as the INSERT's target
                    // list: id feeds cityId, god_count feeds godCount, and default_lat and
                    // default_lng feed defaultLat and defaultLng. The two lists must stay aligned
                    // position by position.
                    database.execSQL("INSERT INTO city_new(header,pinyin,quanpin,cityId,name,hot,godCount,defaultLat,defaultLng) " +
                            "SELECT header,pinyin,quanpin,id,name,hot,god_count,default_lat,default_lng FROM city");
                    // The old table is dropped only after the copy so its rows are not lost. It
                    // must also be gone before the rename, since city_new cannot take the name
                    // city while another table holds it.
                    database.execSQL("DROP TABLE city");
                    database.execSQL("ALTER TABLE city_new RENAME TO city");

                    // These column additions follow the city rebuild in the same try, so any
                    // failure while rebuilding city skips all of them.
                    database.execSQL(ColumnMigrations.addFirstImgHeightColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addFirstImgHeightColumn("nearItems"));
                    database.execSQL(ColumnMigrations.addGenderColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addGenderColumn("nearItems"));
                    database.execSQL(ColumnMigrations.addCommentCountColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addCommentCountColumn("nearItems"));
                    database.execSQL(ColumnMigrations.addRewardCountColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addRewardCountColumn("nearItems"));
                    database.execSQL(ColumnMigrations.addAgeColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addAgeColumn("nearItems"));
                    database.execSQL(ColumnMigrations.addVipLevelColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addVipLevelColumn("nearItems"));
                    database.execSQL(ColumnMigrations.addVipTypeColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addVipTypeColumn("nearItems"));

                } catch (SQLException e) {
                    Log.w("BXDatabase 7_8", "e:" + e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(83263);
            }
        };

        MIGRATIONS[7] = new Migration(8, 9) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5288, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(88197);
                try {
                    // Width joins the height column added in the previous step; each helper is
                    // again called once per table.
                    database.execSQL(ColumnMigrations.addFirstImgWidthColumn("recommendItems"));
                    database.execSQL(ColumnMigrations.addFirstImgWidthColumn("nearItems"));
                    database.execSQL(ColumnMigrations.addVersion9Column("recommendItems"));
                    database.execSQL(ColumnMigrations.addVersion9Column("nearItems"));
                } catch (SQLException e) {
                    Log.w("BXDatabase 8_9", "e:" + e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(88197);
            }
        };

        MIGRATIONS[8] = new Migration(9, 10) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5289, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(88198);
                try {
                    // categoryCity stores one cateData text per cityName, which is its primary
                    // key.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `categoryCity` (`cityName` TEXT NOT NULL, `cateData` TEXT, PRIMARY KEY(`cityName`))");
                } catch (SQLException e) {
                    Log.w("BXDatabase 8_9", "e:" + e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(88198);
            }
        };

        MIGRATIONS[9] = new Migration(10, 11) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5278, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(83223);
                try {
                    // Only bx_message gains a column in this step. A failure here is printed to
                    // the stack trace and not written through Log.w as in the other steps.
                    database.execSQL(ColumnMigrations.addLikesCountColumn("bx_message"));
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(83223);
            }
        };

        MIGRATIONS[10] = new Migration(11, 12) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5279, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(83228);
                try {
                    // orderRelation is keyed by orderId; createTime and status are NOT NULL
                    // integers, so every inserted row needs values for both.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `orderRelation` (`orderId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `oppositeToken` TEXT, `oppositeUid` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                } catch (SQLException e) {
                    // This step reports failures through Logger2 with the exception message,
                    // instead of Log.w.
                    Logger2.log("MIGRATION_11_12:" + e.getMessage());
                    e.printStackTrace();
                }
                AppMethodBeat.o(83228);
            }
        };

        MIGRATIONS[11] = new Migration(12, 13) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5280, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(83233);
                try {
                    // topic, topicUserList and timelineCount are nullable. type is NOT NULL, and
                    // SQLite only allows adding such a column with a non-null default, so existing
                    // rows get type 1.
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN topic TEXT");
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN topicUserList TEXT");
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN timelineCount TEXT");
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN type INTEGER NOT NULL DEFAULT 1");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN topic TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN topicUserList TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN timelineCount TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN type INTEGER NOT NULL DEFAULT 1");

                    // The five share columns go to nearItems first and then to recommendItems. If
                    // a statement fails part way, the order decides which table is left without
                    // them.
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN shareText TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN shareDesc TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN shareLink TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN shareIcon TEXT");
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN shareIcons TEXT");

                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN shareText TEXT");
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN shareDesc TEXT");
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN shareLink TEXT");
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN shareIcon TEXT");
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN shareIcons TEXT");

                } catch (SQLException e) {
                    Log.w("BXDatabase 12_13", "e:" + e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(83233);
            }
        };

        MIGRATIONS[12] = new Migration(13, 14) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                if (PatchDispatcher.dispatch(new Object[]{database}, this, false, 5281, 0).isSupported) {
                    return;
                }
                AppMethodBeat.i(83234);
                try {
                    // contentInfo is added to both tables as nullable text, so existing rows read
                    // it as null.
                    database.execSQL("ALTER TABLE nearItems ADD COLUMN contentInfo TEXT");
                    database.execSQL("ALTER TABLE recommendItems ADD COLUMN contentInfo TEXT");
                } catch (SQLException e) {
                    Log.w("BXDatabase 13_14", "e:" + e);
                    e.printStackTrace();
                }
                AppMethodBeat.o(83234);
            }
        };
    }

    // Delegates to cityToContentValues, so both names give the same values for a city.
    public static ContentValues toContentValues(City city) {
        return cityToContentValues(city);
    }

    public static ContentValues cityToContentValues(City city) {
        // When the dispatcher reports support, its result object is cast to ContentValues and
        // returned in place of the mapping below.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{city}, null, true, 5290, 0);
        if (result.isSupported) {
            return (ContentValues) result.result;
        }
        // Keys use the column names of the city table created in the 1→2 step (id, god_count,
        // default_lat, default_lng), not the names that table gets in 7→8. They therefore fit the
        // table as it stands when that step inserts rows. header, pinyin and quanpin are never
        // written.
        ContentValues values = new ContentValues();
        values.put("id", city.cityId);
        values.put("name", city.name);
        values.put("hot", city.hot);
        values.put("god_count", city.godCount);
        values.put("default_lat", city.defaultLat);
        values.put("default_lng", city.defaultLng);
        return values;
    }


}
