/*
 * Holds nullable usage-time values for teenager mode, and is Serializable so it can go in a
 * Bundle.
 */
package com.mt.teenager

import java.io.Serializable

data class TeenagerUsedTime(
    val notCanUseTip: String?,
    val canContinueUse: Boolean?,
    val remainSecond: Int?,
) : Serializable
