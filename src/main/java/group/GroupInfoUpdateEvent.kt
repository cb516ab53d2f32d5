package group

import com.bx.im.notification.GroupInfoUpdateBean

/** Posted on the EventBus after a group's avatar/name change is stored. */
class GroupInfoUpdateEvent(val data: GroupInfoUpdateBean)
