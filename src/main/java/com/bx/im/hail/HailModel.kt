package com.bx.im.hail

import com.bx.baseim.recent.IMRecentContact

/**
 * One row of the say-hello list: the recent contact with what the list shows of its last message
 * (source and scheme from the remote extension, whether it is audio and how long, its time).
 */
class HailModel(var imContact: IMRecentContact) {
    var source: String? = null
    var scheme: String? = null
    var isAudio: Boolean = false
    var time: Long = 0L
    var audioDuration: Long = 0L
}
