/*
 * Holds a group id and an integer type, which defaults to zero.
 */
package com.bx.im.repository.request

class GroupChatSettingInfoRequest(var groupId: String? = null, var type: Int = 0)
