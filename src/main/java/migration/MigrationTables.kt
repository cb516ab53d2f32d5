package migration

import com.velvatra.hermes.db.update.ColumnInfo
import im.db.migration.TableInfo

private fun text(name: String, key: Boolean = false) =
    ColumnInfo(columnName = name, columnType = String::class.java, canBeNull = !key, isPrimaryKey = key)

private fun int(name: String) = ColumnInfo(columnName = name, columnType = Int::class.java, canBeNull = false)

private fun long(name: String) = ColumnInfo(columnName = name, columnType = Long::class.java, canBeNull = false)

private fun flag(name: String) = ColumnInfo(columnName = name, columnType = Boolean::class.java, canBeNull = false)

/**
 * The Hermes tables as the 5 -> 1001 step creates them (HDataBase at 1001), and the IM database's
 * old tables it copies from. The old imdb used the same names `sessions` and `messages`, so the
 * cleanup moves an existing table aside (to the old name) before the new one is created.
 */
class MigrationTables {

    fun oldSessionTable() = "sessions_imdb"

    fun oldMessageTable() = "messages_imdb"

    fun sessionCleanupSqls() = arrayOf("DROP TABLE IF EXISTS ${oldSessionTable()}", "ALTER TABLE sessions RENAME TO ${oldSessionTable()}")

    fun messageCleanupSqls() = arrayOf("DROP TABLE IF EXISTS ${oldMessageTable()}", "ALTER TABLE messages RENAME TO ${oldMessageTable()}")

    /** Columns the old session table shares with the new one. */
    fun oldSessionColumns() = arrayOf("sessionId", "sessionType", "unreadCount", "lastContent", "lastMsgType", "lastMsgTimestamp", "draft")

    /** Columns the old message table shares with the new one. */
    fun oldMessageColumns() = arrayOf("msgId", "sessionId", "fromAccId", "msgType", "msgContent", "msgSendTimestamp", "msgSendState", "msgReadState", "attachStatus")

    fun sessionTable() = TableInfo(
        "sessions", arrayOf(
            text("otherUid"), int("sessionType"), int("parentSetType"), int("setType"), flag("isTop"),
            flag("isFreeOfDisturb"), long("syncTime"), int("unreadCount"), flag("isLastMsgSyncFinish"),
            int("isDelete"), text("lastContent"), int("lastMsgType"), long("lastMsgTimestamp"),
            int("lastMsgSendState"), text("draft"), int("dataSource"), text("sessionId", true),
            text("name"), text("avatar"), ColumnInfo(columnName = "version", columnType = Long::class.java, canBeNull = true),
            text("ext")
        )
    )

    fun messageTable() = TableInfo(
        "messages", arrayOf(
            text("serverMsgId"), text("sessionId"), text("fromAccId"), int("msgType"), text("ext"),
            text("msgContent"), long("msgSendTimestamp"), int("attachmentState"), int("msgReadState"),
            int("channelType"), text("hmSI"), int("msgSendState"), int("sessionParentSetType"),
            int("sessionType"), int("isDelete"), int("attachStatus"), flag("isFirstMsg"), int("dataSource"),
            text("msgId", true),
            ColumnInfo(columnName = "syncEnabled", columnType = Boolean::class.java, canBeNull = true),
            ColumnInfo(columnName = "shouldBeCounted", columnType = Boolean::class.java, canBeNull = true),
            ColumnInfo(columnName = "persistEnable", columnType = Boolean::class.java, canBeNull = true)
        )
    )

    fun bookmarkTable() = TableInfo(
        "book_mark", arrayOf(
            ColumnInfo(columnName = "bookmarkId", columnType = Long::class.java, isPrimaryKey = true, primaryKeyIsAuto = true),
            long("beginSyncTime"), long("endSyncTime"), int("type"), text("sessionId")
        )
    )

    fun commInfoTable() = TableInfo(
        "comm_info", arrayOf(
            long("sessionLastSyncTime"), long("sessionLastLoaMoreTime"), text("sessionConfigInfo"), text("id", true)
        )
    )
}

/** The user table (contacts and group members) the 1001 -> 1002 step adds. */
class MigrationTableInfo {
    fun table() = TableInfo(
        "user_info", arrayOf(
            text("id", true), text("uid"), text("nickName"), text("remarkName"), text("groupRemarkName"),
            text("avatar"), int("userVersion"), int("groupMemberVersion"), text("groupId"),
            int("groupMemberRole"), flag("isFriend"), flag("isNoDisturb"), int("gender"), int("age"),
            text("ext"), int("isDelete"), text("accId")
        )
    )
}
