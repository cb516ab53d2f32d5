/*
 * Fills StartVerifyActivity's routed fields from the intent that launched it. inject looks up a
 * SerializationService through ARouter, casts the target to StartVerifyActivity and copies the
 * "scene", "verifyType" and "ext" string extras into the matching fields.
 * StartVerifyActivity.onCreate triggers this through ARouter.inject before it reads those fields.
 */
package com.elralix.verification

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * This is an autowired template
 */
class `StartVerifyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(`object`), this, false, 4358, 0).isSupported) return
        AppMethodBeat.i(69800)
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws if inject is handed any object other than a StartVerifyActivity.
        val substitute = `object` as StartVerifyActivity
        // getStringExtra yields null for an absent extra, so each field may end up null.
        substitute.scene = substitute.intent.getStringExtra("scene")
        substitute.verifyType = substitute.intent.getStringExtra("verifyType")
        substitute.ext = substitute.intent.getStringExtra("ext")
        AppMethodBeat.o(69800)
    }
}
