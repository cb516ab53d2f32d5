/*
 * Carries a group id, the key of the changed setting and an optional value.
 */
package app.group.event

import com.bx.im.group.chatsetting.GroupInfoChangeEventKey

data class GroupInfoChangeEvent(
    val groupId: String,
    @GroupInfoChangeEventKey val key: Int?,
    val value: String? = null
)
