package com.bx.im.repository.model

import java.io.Serializable

/**
 * A group's announcement as the announcement page's view model holds it.
 */
class GroupAnnouncementInfo : Serializable
