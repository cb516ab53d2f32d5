package com.bx.im.repository.model

import java.io.Serializable

/**
 * A group's share card as the group chat settings hold it.
 */
class GroupShareInfo : Serializable
