/*
 * Copies launch-intent extras into SelectFriendJobberActivity's public fields when its onCreate
 * calls ARouter.inject.
 */
package com.bx.im.h5

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.share.viewmodel.ContactInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class `SelectFriendJobberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(target), this, false, 291, 0).isSupported) {
            return
        }
        AppMethodBeat.i(114073)
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as SelectFriendJobberActivity
        // With no extras, or no gameId key, the field keeps its current value, because that value
        // is also the getString default.
        substitute.gameId = if (substitute.intent.extras == null)
                substitute.gameId
        else
                substitute.intent.extras!!.getString("gameId", substitute.gameId)
        // An absent extra yields null, and an extra of another type throws ClassCastException at
        // this cast.
        substitute.contactInfo = substitute.intent.getSerializableExtra("data") as ContactInfo?
        AppMethodBeat.o(114073)
    }
}
