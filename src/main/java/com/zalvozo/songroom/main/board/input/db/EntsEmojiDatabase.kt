/*
 * Process-wide Room database holding the CRoomEmoji table that EntsEmojiDao reads and writes.
 * Callers go through getInstance, which builds the database once with the 1→2 migration attached
 * and then reuses it.
 */
package com.zalvozo.songroom.main.board.input.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.entity.CRoomEmoji

/**
 * The version number must stay in step with the registered migrations. Without MIGRATION_1_2, Room
 * would refuse to open a version-1 file at version 2.
 */
@Database(entities = [CRoomEmoji::class], version = 2, exportSchema = false)
abstract class EntsEmojiDatabase : RoomDatabase() {

    companion object {

        /**
         * Volatile makes a write from one thread visible to the unlocked first null check in
         * getInstance on other threads.
         */
        @Volatile
        private var INSTANCE: EntsEmojiDatabase? = null

        private const val DATABASE_NAME = "ents_local_emoji.db"

        /**
         * Adds tabId with DEFAULT 0 so rows that already exist satisfy the NOT NULL column.
         */
        private val MIGRATION_1_2 = object: Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                AppMethodBeat.i(46208)
                database.execSQL("ALTER TABLE ents_use_emoji ADD COLUMN tabId INTEGER NOT NULL DEFAULT 0")
                AppMethodBeat.o(46208)
            }
        }

        private fun buildDatabase(context: Context): EntsEmojiDatabase {
            AppMethodBeat.i(46220)
            // The application context is used so the singleton does not keep an Activity or other
            // short-lived context alive.
            return Room.databaseBuilder(
                    context.applicationContext,
                    EntsEmojiDatabase::class.java,
                    DATABASE_NAME
            ).addMigrations(MIGRATION_1_2).build().also {
                AppMethodBeat.o(46220)
            }
        }

        fun getInstance(context: Context): EntsEmojiDatabase {
            AppMethodBeat.i(46218)
            // Double-checked locking. The second check inside synchronized stops two threads that
            // both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }.also {
                AppMethodBeat.o(46218)
            }
        }

    }

    abstract fun emojiDao(): EntsEmojiDao

}
