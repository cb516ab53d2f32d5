/*
 * Serializable record of one loudness value over a start-to-end millisecond span, with a validity
 * flag.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import java.io.Serializable

data class LoudnessItem(
    var startMs: Int = 0,
    var endMs: Int = 0,
    var loudness: Float = 0.toFloat(),
    var valid: Boolean = false
) : Serializable
