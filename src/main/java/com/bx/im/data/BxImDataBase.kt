/*
 * Defines the app's Room database at schema version 9, covering nine entity tables, and keeps one
 * process-wide instance of it in the companion object. Callers go through getDatabase, which
 * creates the instance on first use with buildDatabase. buildDatabase opens the file
 * "bx_im_database" with a chain of one-step migrations from 1 up to 9. When no migration path
 * exists, Room falls back to recreating the tables, and a callback logs that. Every migration and
 * method first calls PatchDispatcher.dispatch; when the result reports isSupported, the method
 * returns at once (with result.result where it returns a value) and skips its own body.
 */
package com.bx.im.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import logging.Logger2
import im.dao.AuthorityDao
import im.dao.EggDao
import im.dao.EmojiKeywordsMapDao
import im.dao.EmojiSearchConfigDao
import im.dao.EmojiSearchDao
import im.dao.FileEntityDao
import im.dao.RecentEmojisDao
import im.dao.ThemeBubbleDao

@Database(entities = [Authority::class, RecentEmojis::class, EmojiSearchConfig::class,
    EmojiKeywordsMap::class, EmojiSearch::class, IMEggVersion::class, IMEgg::class, ThemeEntity::class, FileEntity::class],
    version = 9, exportSchema = false)
/**
 * Room generates the concrete subclass and each abstract DAO accessor, so these only declare which
 * DAOs the database exposes.
 */
abstract class BxImDataBase : RoomDatabase() {
    abstract fun authorityDao(): AuthorityDao

    abstract fun recentEmojisDao(): RecentEmojisDao

    abstract fun emojiSearchConfigDao(): EmojiSearchConfigDao

    abstract fun emojiKeywordsMapDao(): EmojiKeywordsMapDao

    abstract fun emojiSearchDao(): EmojiSearchDao

    abstract fun eggDao(): EggDao

    abstract fun themeBubbleDao(): ThemeBubbleDao

    abstract fun fileEntityDao(): FileEntityDao

    companion object {
        /**
         * Volatile lets a thread that reads the field outside the synchronized block in
         * getDatabase see a fully published instance.
         */
        @Volatile
        private var instance: BxImDataBase? = null

        /**
         * Room chains these one-step migrations to reach version 9; a file at version 3, for
         * example, runs 3→4, 4→5, and so on through 8→9 in order. The tables they leave behind
         * must match the entity definitions, or Room fails when it validates the schema on open.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A supported dispatch result replaces the whole migration, including the
                // AppMethodBeat i/o pair.
                if (PatchDispatcher.dispatch(arrayOf(database), this, false, 706, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(141564)
                // SQLite only accepts an ADD COLUMN that is NOT NULL if it has a default, so
                // existing rows get 0 for the new flag.
                database.execSQL("ALTER TABLE im_authority ADD COLUMN coupon INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE im_authority ADD COLUMN couponVisible INTEGER  NOT NULL DEFAULT 0")
                // The message columns are nullable, so they need no default and existing rows hold
                // null.
                database.execSQL("ALTER TABLE im_authority ADD COLUMN couponMsg TEXT")
                AppMethodBeat.o(141564)
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(arrayOf(database), this, false, 707, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(141566)
                database.execSQL("ALTER TABLE im_authority ADD COLUMN intimacy INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE im_authority ADD COLUMN intimacyVisible INTEGER  NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE im_authority ADD COLUMN intimacyMsg TEXT")
                AppMethodBeat.o(141566)
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(arrayOf(database), this, false, 708, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(141569)
                database.execSQL("ALTER TABLE im_authority ADD COLUMN groupBanned INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE im_authority ADD COLUMN groupBannedMsg TEXT")
                database.execSQL("ALTER TABLE im_authority ADD COLUMN userGroupBanned INTEGER  NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE im_authority ADD COLUMN userGroupBannedMsg TEXT")
                AppMethodBeat.o(141569)
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(arrayOf<Any>(database), this, false, 709, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(141577)
                // IF NOT EXISTS keeps the step from failing when a table or index already exists.
                database.execSQL("CREATE TABLE IF NOT EXISTS `im_recent_emojis` (`uid` TEXT, `updateTime` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `text` TEXT, `assetPath` TEXT, PRIMARY KEY(`entryId`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_im_recent_emojis_entryId_updateTime` ON `im_recent_emojis` (`entryId`, `updateTime`)")

                database.execSQL("CREATE TABLE IF NOT EXISTS `im_emoji_search_config` (`version` INTEGER NOT NULL, `allSearchModelPath` TEXT, `keyWordMappingPath` TEXT, PRIMARY KEY(`version`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_im_emoji_search_config_version` ON `im_emoji_search_config` (`version`)")

                // The unique index on key matches EmojiKeywordsMap, so a second row with the same
                // key violates the constraint.
                database.execSQL("CREATE TABLE IF NOT EXISTS `im_emoji_keywords_map` (`emojiIds` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT)")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_emoji_keywords_map_key` ON `im_emoji_keywords_map` (`key`)")

                database.execSQL("CREATE TABLE IF NOT EXISTS `im_emoji_search` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `catalog` TEXT, `chartlet` TEXT, `chartletExt` TEXT, `emojiId` TEXT, `tag` TEXT, `stickerUrl` TEXT, `id` TEXT, `appKitId` TEXT)")
                // The unique index on appKitId matches EmojiSearch and allows at most one row per
                // appKitId.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_emoji_search_appKitId` ON `im_emoji_search` (`appKitId`)")
                AppMethodBeat.o(141577)
            }
        }

        private val MIGRATION_5_6 = object: Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(arrayOf<Any>(database), this, false, 710, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(141582)
                // The primary key here is version, while _id gets its own unique index.
                database.execSQL("CREATE TABLE IF NOT EXISTS `im_egg_version` (`_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, PRIMARY KEY(`version`))")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_egg_version__id` ON `im_egg_version` (`_id`)")

                database.execSQL("CREATE TABLE IF NOT EXISTS `im_egg` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `image` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_im_egg__id_keyword` ON `im_egg` (`_id`, `keyword`)")
                AppMethodBeat.o(141582)
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(arrayOf(database), this, false, 711, 0).isSupported) {
                    return
                }

                AppMethodBeat.i(141592)
                database.execSQL("ALTER TABLE im_authority ADD COLUMN sayHiWithGift INTEGER NOT NULL DEFAULT 0")
                AppMethodBeat.o(141592)
            }
        }

        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(arrayOf<Any>(database), this, false, 712, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(141603)
                // One step creates both the theme bubble table and the file lifetime table, each
                // keyed and uniquely indexed on its text id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `im_theme_bubble` (`theme_id` TEXT PRIMARY KEY NOT NULL,`text_color` TEXT,`zip_url` TEXT,`theme_status` INTEGER NOT NULL)")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_theme_bubble_id` ON `im_theme_bubble` (`theme_id`)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `im_files_life` (`url` TEXT PRIMARY KEY NOT NULL,`file_path` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `survival_time` INTEGER NOT NULL)")
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_im_file_url` ON `im_files_life` (`url`)")
                AppMethodBeat.o(141603)
            }
        }
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(arrayOf(database), this, false, 713, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(146625)
                database.execSQL("ALTER TABLE im_authority ADD COLUMN sayHiWithGiftType INTEGER NOT NULL DEFAULT 0")
                AppMethodBeat.o(146625)
            }
        }


        /**
         * Builds a new database object on every call. Singleton use depends on getDatabase.
         */
        fun buildDatabase(context: Context): BxImDataBase {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(context), this, false, 715, 1)
            if (result.isSupported) {
                return result.result as BxImDataBase
            }
            AppMethodBeat.i(146646)
            // The application context keeps the long-lived database from holding a reference to a
            // shorter-lived context.
            val database = Room.databaseBuilder(context.applicationContext, BxImDataBase::class.java, "bx_im_database")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4,
                    MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8,MIGRATION_8_9)
                .fallbackToDestructiveMigration()
                .addCallback(DestructiveMigrationCallback())
                .build()
            AppMethodBeat.o(146646)
            return database
        }

        class DestructiveMigrationCallback() :RoomDatabase.Callback(){
            /**
             * Room calls this after such a destructive recreation; it only logs after the default
             * handling.
             */
            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                if (PatchDispatcher.dispatch(arrayOf(db), this, false, 714, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(146630)
                super.onDestructiveMigration(db)
                Logger2.d("BxImDataBase onDestructiveMigration:bx_im_database")
                AppMethodBeat.o(146630)
            }
        }

        /**
         * Returns the shared instance and creates it on first call. Only the first successful call
         * uses the context; later calls ignore it.
         */
        fun getDatabase(context: Context? = null): BxImDataBase {
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(context), this, false, 715, 0)
            if (result.isSupported) {
                return result.result as BxImDataBase
            }
            AppMethodBeat.i(146642)
            // The local copy reads the volatile field once on the fast path, so an already-built
            // instance is returned without locking.
            var instance = BxImDataBase.instance
            if (instance == null) {
                // Double-checked lazy creation of the shared instance
                synchronized(this) {
                    instance = BxImDataBase.instance
                    if (instance == null) {
                        // A null context falls back to the context supplied by EnvironmentService.
                        instance = buildDatabase(context?:EnvironmentService.getInstance().context)
                        BxImDataBase.instance = instance
                    }
                }
            }
            AppMethodBeat.o(146642)
            // Non-null here: instance came either from the field or from buildDatabase.
            return instance!!
        }


    }

}
