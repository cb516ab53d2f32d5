package com.velvatra.hermes.db.update

import androidx.annotation.Keep

/**
 * One column of a table the migrations create or alter: its name, its Kotlin/Java type (the SQL
 * type follows from it, or from defaultValue when it is null), default, nullability and key role.
 */
@Keep
data class ColumnInfo(
    val columnName: String,
    val columnType: Class<*>? = null,
    val defaultValue: Any? = null,
    val canBeNull: Boolean? = null,
    val isPrimaryKey: Boolean = false,
    val primaryKeyIsAuto: Boolean = false
)
