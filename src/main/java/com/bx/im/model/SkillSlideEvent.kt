package com.bx.im.model

import java.io.Serializable

/**
 * Payload of the skill-slide notification ("1019"): the god's user id and the skill category to
 * show.
 */
class SkillSlideEvent : Serializable {
    var uid: String = ""
    var catId: String = ""
}
