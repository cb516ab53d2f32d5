/*
 * Provides the ActionCallback used to pause or resume the shared audio session: the constructor
 * flag picks PAUSE_AUDIO or RESUME_AUDIO, and each result is logged as the status and message
 * joined together.
 */
package com.elralix.verification.video

import com.velvatra.android.audioservice.ActionType

import logging.Logger2

import session.ActionCallback

class AudioCallback(private val isPause: Boolean) : ActionCallback {

    override fun actionType(): ActionType {
        return if (isPause) ActionType.PAUSE_AUDIO else ActionType.RESUME_AUDIO
    }

    override fun result(status: Int, msg: String?) {
        Logger2.info("VideoVerifyService", "$status$msg")
    }

    override fun callSessionType(): String {
        return "实名认证视频认证"
    }
}
