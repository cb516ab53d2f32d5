package com.elralix.verification.video

import java.io.Serializable

/**
 * What a page asks of a video verification: the code to read aloud (shown while recording), the
 * camera, the length limits in seconds (30 and 3 when absent) and the upload scene. The bridge
 * reads it from the page's JSON with fastjson, through the no-argument constructor and the
 * setters: fastjson fails to fill a Kotlin constructor that takes the fields.
 */
class VideoParam : Serializable {
    var videoCode: String? = null
    var isFrontCamera: Boolean = true
    var maxVideoDuration: Float? = null
    var minVideoDuration: Float? = null
    var scene: String? = null
}
