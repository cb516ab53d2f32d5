/*
 * Serializable clip span whose start and end times both default to zero.
 */
package com.zalvozo.songroom.repository.model

import java.io.Serializable

data class ChorusClip(
    var startTime: Long = 0,
    var endTime: Long = 0
) : Serializable
