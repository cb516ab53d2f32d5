package com.velvatra.hermes.db.update

import androidx.annotation.Keep

/**
 * One column a table migration copies: the column in the new table and the column of the old
 * table its values come from (getCopyDataSql pairs them by position).
 */
@Keep
data class CopyColumnInfo(
    val columnName: String,
    val sourceColumnName: String
)
