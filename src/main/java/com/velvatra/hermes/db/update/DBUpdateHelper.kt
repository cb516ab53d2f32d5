/*
 * Registers Room schema migrations on the database builder, taking a database from any version
 * from 1 to 5 through a single jump to 1001 and then step by step to 1005. Steps up to 5 add
 * columns to the existing sessions and messages tables. The 5→1001 step creates the new session,
 * message, bookmark and common-info tables, copies old session and message data into them and
 * drops each old table whose copy succeeded. It then seeds bookmarks in the background, and later
 * steps add a table, columns and indexes. tableExistsIn answers every existence check made before
 * cleanup and copying.
 */
package com.velvatra.hermes.db.update

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.HDataBase
import com.velvatra.hermes.db.entity.HBookmarkEntity
import app.session.constants.MigrationConfig
import app.session.constants.TabCopyErrors
import im.db.migration.addColumnSql
import im.db.migration.copyDataSql
import im.db.migration.createIndexSql
import im.db.migration.createTableSql
import im.db.migration.dropTableSql
import im.db.migration.executeSqls
import kotlinx.coroutines.launch
import app.hermes.log.HermesLogger
import migration.MigrationTableInfo
import migration.MigrationTables
import app.meta.JsonUtils

internal object DBUpdateHelper {
    /**
     * Adds every migration to the given builder and returns that same builder so calls can chain;
     * Room picks among them by start and end version, so a version-1 database runs 1→3, 3→4, 4→5,
     * 5→1001 and then each 1001-series step up to the builder's target.
     */
    fun addMigrations(builder: RoomDatabase.Builder<HDataBase>): RoomDatabase.Builder<HDataBase> {
        AppMethodBeat.i(98129);
        // 1→3 does the work of 2→3 plus the sessions extension column, so a version-2 database
        // gets only the attachStatus column.
        builder.addMigrations(Migration1To3(1, 3), Migration2To3(2, 3), Migration3To4(3, 4),Migration4To5(4, 5))
        // Anonymous migration from 5 straight to 1001; afterOnDbMigrate is declared on it so
        // migrate can call it directly.
        builder.addMigrations(object : Migration(5, 1001) {
            override fun migrate(database: SupportSQLiteDatabase) {
                AppMethodBeat.i(98124);
                HermesLogger.info("HERMES_DB", "migrate imdb to hermes")
                val migrationTable = MigrationTables()
                // Cleanup runs only when a table already named sessions exists, and before the
                // create statements below; tableExistsIn answers false instead of throwing when
                // the check fails, so a failed check just skips the cleanup.
                if (tableExistsIn(database, "sessions")) {
                    val clearSql = migrationTable.sessionCleanupSqls()
                    database.executeSqls(*clearSql)
                }
                // Same guard for messages, so each cleanup runs independently of the other.
                if (tableExistsIn(database, "messages")) {
                    val clearSql = migrationTable.messageCleanupSqls()
                    database.executeSqls(*clearSql)
                }
                // 新建Hermes表
                val sessionTableSql = migrationTable.sessionTable().createTableSql()
                // The four new tables are created in this order and before any copy, because the
                // copies below insert into sessions and messages and the bookmark coroutine later
                // writes through bookmarkDao.
                database.executeSqls(*sessionTableSql)
                val messageTableSqls = migrationTable.messageTable().createTableSql()
                database.executeSqls(*messageTableSqls)
                val bookmarkTableSqls = migrationTable.bookmarkTable().createTableSql()
                database.executeSqls(*bookmarkTableSqls)
                val commInfoTableSqls = migrationTable.commInfoTable().createTableSql()
                database.executeSqls(*commInfoTableSqls)

                // Each copy has its own try, so a failed session copy is reported and the message
                // copy and the rest of the migration still run. An old table whose copy failed is
                // kept, so its rows are not lost.
                var sessionsCopied = true
                try {
                    // imdb迁移
                    if (tableExistsIn(database, migrationTable.oldSessionTable())) {
                        // The copy into sessions reads the listed old columns from the old session
                        // table; when that table is missing nothing runs and sessionsCopied stays
                        // true.
                        val sessionTableName = migrationTable.oldSessionTable()
                        val sessionCopySql = "sessions".copyDataSql(sessionTableName,
                            *migrationTable.oldSessionColumns()
                        )
                        database.executeSqls(sessionCopySql)
                    }
                } catch (e: RuntimeException) {
                    // Only RuntimeException is caught, which covers android.database.SQLException;
                    // any other throwable leaves migrate.
                    sessionsCopied = false
                    HermesLogger.reportEvent(
                        "HERMES_DB",
                        MigrationConfig.migrationKey,
                        TabCopyErrors.sessionTabError,
                        e.toString(),
                    )
                }

                var messagesCopied = true
                try {
                    // Same pattern as the session copy, tracked by its own flag so one failure
                    // does not hide the other.
                    if (tableExistsIn(database, migrationTable.oldMessageTable())) {
                        val messageTableName = migrationTable.oldMessageTable()
                        val messageCopySql = "messages".copyDataSql(messageTableName,
                            *migrationTable.oldMessageColumns()
                        )
                        database.executeSqls(messageCopySql)
                    }
                } catch (e: RuntimeException) {
                    messagesCopied = false
                    HermesLogger.reportEvent(
                        "HERMES_DB",
                        MigrationConfig.migrationKey,
                        TabCopyErrors.messageTabError,
                        e.toString(),
                    )
                }

                // Runs after both copies whether or not they succeeded, so every row now in
                // sessions and messages ends with dataSource = 1.
                val updateAllDataSourceSql = arrayOf(
                    "update sessions set dataSource = 1", "update messages set dataSource = 1"
                )
                database.executeSqls(*updateAllDataSourceSql)
                // 删除老表
                val dropSql = listOfNotNull(
                    migrationTable.oldSessionTable().dropTableSql().takeIf { sessionsCopied },
                    migrationTable.oldMessageTable().dropTableSql().takeIf { messagesCopied }
                ).toTypedArray()
                // Drop statements are kept only for copies that did not throw: if the message copy
                // failed, the array holds just the old session table's drop and the old message
                // table stays; an empty array reaches executeSqls when both copies failed.
                database.executeSqls(*dropSql)

                // Called last, after the tables exist and the data is copied; the coroutine it
                // starts is not awaited before migrate returns.
                afterOnDbMigrate()
                AppMethodBeat.o(98124);
            }

            // Seeds one bookmark per session with a positive lastMsgTime, spanning 0 to that time
            // with type 4; it queries and inserts through HDBHelper DAOs on CoroutinePool.scope
            // rather than through the migration's database handle.
            fun afterOnDbMigrate() {
                AppMethodBeat.i(98126);
                // 为每个有最后消息时间的会话插入书签
                CoroutinePool.scope.launch {
                    AppMethodBeat.i(98116);
                    val markList = ArrayList<HBookmarkEntity>()
                    val sessionList = HDBHelper.sessionDao().getSessions()
                    // A null session list is handled like an empty one. Example: session A with
                    // lastMsgTime 1700 and session B with 0 yield one bookmark for A covering 0 to
                    // 1700; B is skipped.
                    sessionList?.forEach {
                        if (it.lastMsgTime > 0) {
                            HBookmarkEntity().apply {
                                beginSyncTime = 0
                                endSyncTime = it.lastMsgTime
                                sessionId = it.sessionId
                                type = 4
                            }.also { markList.add(it) }
                        }
                    }

                    // The insert is skipped for an empty list, but the log below still runs and
                    // reports size 0.
                    if (markList.isNotEmpty()) {
                        HDBHelper.bookmarkDao().insertList(markList)
                    }
                    HermesLogger.info(
                        "HERMES_DB",
                        "firstMigrate insert bookMark markList size = ${markList.size} markList=${JsonUtils.toJson(markList)}"
                    )
                    AppMethodBeat.o(98116);
                }
                AppMethodBeat.o(98126);
            }
        },
            Migration1001To1002(1001, 1002),
            Migration1002To1003(1002, 1003),
            Migration1003To1004(1003, 1004),
            Migration1004To1005(1004, 1005),
        )
        AppMethodBeat.o(98129);
        return builder
    }

    /**
     * Counts rows in sqlite_master of type table with the trimmed name; SQLite matches the name
     * Sqlite_master without regard to case. Any exception is printed and the result stays false,
     * so callers treat an unreadable schema as a missing table.
     */
    private fun tableExistsIn(database: SupportSQLiteDatabase, tableName: String): Boolean {
        AppMethodBeat.i(98133);
        var exist = false
        try {
            val sb = StringBuilder("select count(*) as c from Sqlite_master ")
            sb.append(" where type ='table' and name =? ")
            database.query(sb.toString(), arrayOf<Any?>(tableName.trim())).use { cursor ->
                if (cursor.moveToNext()) {
                    exist = cursor.getInt(0) > 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        HermesLogger.info("HERMES_DB", "tabExist $tableName exist:$exist")
        AppMethodBeat.o(98133);
        return exist
    }
}

/**
 * Adds a String-typed extension column to sessions and an attachStatus column with default 0 to
 * messages.
 */
private class Migration1To3(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        AppMethodBeat.i(94002);
        HermesLogger.info("HERMES_DB", "migrate 1 3")
        val sessionExtensionColumnSql = arrayOf(
            "sessions".addColumnSql(
                ColumnInfo(columnName = "extension", columnType = String::class.java)
            )
        )
        database.executeSqls(*sessionExtensionColumnSql)
        val messageAttachStatusColumnSql = arrayOf(
            "messages".addColumnSql(
                ColumnInfo(columnName = "attachStatus", defaultValue = 0)
            )
        )
        database.executeSqls(*messageAttachStatusColumnSql)
        AppMethodBeat.o(94002);
    }
}

/**
 * Adds only the messages attachStatus column, default 0.
 */
private class Migration2To3(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        AppMethodBeat.i(98097);
        HermesLogger.info("HERMES_DB", "migrate 2 3")
        val messageAttachStatusColumnSql = arrayOf(
            "messages".addColumnSql(
                ColumnInfo(columnName = "attachStatus", defaultValue = 0)
            )
        )
        database.executeSqls(*messageAttachStatusColumnSql)
        AppMethodBeat.o(98097);
    }
}

private class Migration3To4(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        AppMethodBeat.i(98100);
        HermesLogger.info("HERMES_DB", "migrate 3 4")
        // The first statement alters messages and the second alters sessions; both tables gain
        // imSessionType with default 0.
        val sessionColumnInfo = "messages".addColumnSql( ColumnInfo(columnName = "imSessionType", defaultValue = 0))
        val sql = arrayOf(sessionColumnInfo)
        database.executeSqls(*sql)

        val messageColumnInfo = "sessions".addColumnSql( ColumnInfo(columnName = "imSessionType", defaultValue = 0))
        val sql2 = arrayOf(messageColumnInfo)
        database.executeSqls(*sql2)
        AppMethodBeat.o(98100);
    }
}

/**
 * Adds a String-typed teamAtMsg column to sessions.
 */
private class Migration4To5(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        AppMethodBeat.i(98108);
        HermesLogger.info("HERMES_DB", "migrate 4 5")
        val sessionTeamAtMsgColumnInfo = "sessions".addColumnSql( ColumnInfo(columnName = "teamAtMsg", columnType = String::class.java))
        val sql = arrayOf(sessionTeamAtMsgColumnInfo)
        database.executeSqls(*sql)
        AppMethodBeat.o(98108);
    }
}

private class Migration1001To1002(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        AppMethodBeat.i(93977);
        HermesLogger.info("HERMES_DB", "migrate 1001 1002")
        // createTableSql yields an array of statements for the table MigrationTableInfo describes,
        // all passed to executeSqls.
        val migrationSqlArr = MigrationTableInfo().table().createTableSql()
        database.executeSqls(*migrationSqlArr)
        AppMethodBeat.o(93977);
    }
}
private class Migration1002To1003(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        AppMethodBeat.i(93983);
        HermesLogger.info("HERMES_DB", "migrate 1002 1003")
        // Adds a String-typed teamAtMsg column to sessions at the 1002→1003 step.
        val sessionObserverListMigrationSql = arrayOf(
            "sessions".addColumnSql(
                ColumnInfo(columnName = "teamAtMsg", columnType = String::class.java)
            )
        )
        database.executeSqls(*sessionObserverListMigrationSql)
        AppMethodBeat.o(93983);
    }
}
/**
 * Adds a String-typed lastMsgId column to sessions, then indexes sessions.isTop and
 * messages.msgSendState, each index described by a TableIndexInfo.
 */
private class Migration1003To1004(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        AppMethodBeat.i(93989);
        HermesLogger.info("HERMES_DB", "migrate 1003 1004")
        val sessionObserverListMigrationSql = arrayOf(
            "sessions".addColumnSql(
                ColumnInfo(columnName = "lastMsgId", columnType = String::class.java)
            )
        )
        database.executeSqls(*sessionObserverListMigrationSql)
        database.executeSqls("sessions".createIndexSql(TableIndexInfo("isTop")))

        database.executeSqls("messages".createIndexSql(TableIndexInfo("msgSendState")))
        AppMethodBeat.o(93989);
    }
}
/**
 * Adds a String-typed loginNimConfigInfo column to comm_info.
 */
private class Migration1004To1005(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        AppMethodBeat.i(93996);
        HermesLogger.info("HERMES_DB", "migrate 1004 1005")
        val loginNimConfigMigrationSql = arrayOf(
            "comm_info".addColumnSql(
                ColumnInfo(columnName = "loginNimConfigInfo", columnType = String::class.java)
            )
        )
        database.executeSqls(*loginNimConfigMigrationSql)
        AppMethodBeat.o(93996);
    }
}
