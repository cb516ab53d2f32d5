/*
 * Names the single column that a createIndexSql index is built on.
 */
package com.velvatra.hermes.db.update

import androidx.annotation.Keep

@Keep
data class TableIndexInfo (
    val columnName: String
)
