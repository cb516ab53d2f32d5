package com.velvatra.hermes.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.hermes.data.HermesDataManager
import app.db.dao.BookmarkDao
import app.db.dao.CommInfoDao
import app.db.dao.MessageDao
import app.db.dao.ReportInfoDao
import app.db.dao.SessionDao
import app.db.dao.UserInfoDao
import com.velvatra.hermes.db.entity.HBookmarkEntity
import com.velvatra.hermes.db.entity.HCommInfoEntity
import com.velvatra.hermes.db.entity.HMessageEntity
import com.velvatra.hermes.db.entity.HReportInfoEntity
import com.velvatra.hermes.db.entity.HSessionEntity
import com.velvatra.hermes.db.entity.HUserInfoEntity
import com.velvatra.hermes.db.update.DBUpdateHelper
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * The Hermes IM database of one account: sessions, messages, users, bookmarks, sync info and
 * report records. Schema 1005; older IM databases are brought up by DBUpdateHelper's migrations.
 * A close waits for the transactions in flight on other threads: cut off, a transaction's end would
 * reopen the file and leave the old connection holding its write lock, so the next login's writes
 * fail with "database is locked".
 */
@Database(
    entities = [HSessionEntity::class, HMessageEntity::class, HUserInfoEntity::class, HBookmarkEntity::class,
        HCommInfoEntity::class, HReportInfoEntity::class],
    version = 1005,
    exportSchema = false
)
abstract class HDataBase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao

    abstract fun messageDao(): MessageDao

    abstract fun userInfoDao(): UserInfoDao

    abstract fun bookmarkDao(): BookmarkDao

    abstract fun commInfoDao(): CommInfoDao

    abstract fun reportInfoDao(): ReportInfoDao

    private val transactions = ReentrantReadWriteLock()

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun beginTransaction() {
        transactions.readLock().lock()
        try {
            super.beginTransaction()
        } catch (e: Throwable) {
            transactions.readLock().unlock()
            throw e
        }
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun endTransaction() {
        try {
            super.endTransaction()
        } finally {
            transactions.readLock().unlock()
        }
    }

    override fun close() = transactions.writeLock().withLock { super.close() }

    companion object {
        /** Opens the database file of the account (one file per IM account). */
        @JvmStatic
        fun getInstance(context: Context, accId: String, uid: String?): HDataBase {
            val name = "HERMES_DB_$accId"
            return HermesDataManager.instance.database(name) {
                DBUpdateHelper.addMigrations(Room.databaseBuilder(context.applicationContext, HDataBase::class.java, name)).build()
            }
        }
    }
}
