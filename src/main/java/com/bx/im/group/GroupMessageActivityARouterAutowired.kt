/*
 * Fills a GroupMessageActivity's fields from its launch intent. inject first fetches ARouter's
 * SerializationService, then reads groupId, groupName, groupAvatar, groupMemberNumber and
 * unreadCount. Each field keeps its current value when its extra is absent.
 */
package com.bx.im.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * 自动装配类
 */
class `GroupMessageActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(`object`), this, false, 287, 0).isSupported) {
            return
        }
        AppMethodBeat.i(114036)
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (`object` as GroupMessageActivity).run {
            // If the key is missing, getString's default keeps the current value. If there is no
            // extras bundle at all, the elvis keeps it.
            groupId = intent.extras?.getString("groupId", groupId) ?: groupId
            groupName = intent.extras?.getString("groupName", groupName) ?: groupName
            groupAvatar = intent.extras?.getString("groupAvatar", groupAvatar) ?: groupAvatar
            // getIntExtra falls back to the current field value, so a missing extra leaves the
            // count unchanged.
            groupMemberNumber = intent.getIntExtra("groupMemberNumber", groupMemberNumber)
            unreadCount = intent.getIntExtra("unreadCount", unreadCount)
        }
        AppMethodBeat.o(114036)
    }
}
