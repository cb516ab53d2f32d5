package com.velvatra.hermes.db

import android.content.Context
import app.database.BaseDbHelper
import app.db.dao.BookmarkDao
import app.db.dao.CommInfoDao
import app.db.dao.MessageDao
import app.db.dao.ReportInfoDao
import app.db.dao.SessionDao
import app.db.dao.UserInfoDao
import com.velvatra.hermes.db.entity.HCommInfoEntity

/**
 * The logged-in account's Hermes database: opened on IM login (open), closed on logout (close).
 * Hands out its DAOs, and keeps the account's sync bookkeeping in its comm_info row (id = accId).
 */
object HDBHelper : BaseDbHelper() {

    private var accId: String = ""

    @JvmStatic
    fun open(context: Context, accId: String, uid: String?) {
        this.accId = accId
        init(context, accId, uid)
    }

    @JvmStatic
    fun close() {
        release()
        database = null
    }

    private fun db(): HDataBase = database ?: throw IllegalStateException("$dbName is not open")

    @JvmStatic
    fun sessionDao(): SessionDao = db().sessionDao()

    @JvmStatic
    fun messageDao(): MessageDao = db().messageDao()

    @JvmStatic
    fun userInfoDao(): UserInfoDao = db().userInfoDao()

    @JvmStatic
    fun bookmarkDao(): BookmarkDao = db().bookmarkDao()

    @JvmStatic
    fun commInfoDao(): CommInfoDao = db().commInfoDao()

    /** Null while no database is open. */
    val reportDao: ReportInfoDao?
        get() = database?.reportInfoDao()

    /** The account's comm_info row, created on first use. */
    private fun commInfo(): String {
        val dao = commInfoDao()
        if (dao.getCommInfo(accId) == null) {
            dao.insertIgnore(HCommInfoEntity(accId))
        }
        return accId
    }

    /** Server timestamp up to which offline sessions were synced. */
    fun getSyncTimestamp(): Long = commInfoDao().getSessionLastSyncTime(commInfo())

    fun setSyncTimestamp(time: Long) {
        commInfoDao().updateSessionLastSyncTime(commInfo(), time)
    }

    /** Send time of the newest message the last sync brought (lower bound of the next gap). */
    fun getLastSyncTime(): Long = commInfoDao().getSessionLastLoadMoreTime(commInfo())

    fun setLastSyncTime(time: Long) {
        commInfoDao().updateSessionLastLoadMoreTime(commInfo(), time)
    }

    /** The IM (Yunxin) login config last received, as JSON. */
    fun getLoginNimConfig(): String? = commInfoDao().getLoginNimConfigInfo(commInfo())

    fun saveLoginNimConfig(config: String?) {
        commInfoDao().updateLoginNimConfigInfo(commInfo(), config ?: "")
    }
}
