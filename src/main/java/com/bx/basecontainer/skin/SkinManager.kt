/*
 * Singleton SkinService whose init first passes its argument to PatchDispatcher and returns at
 * once when that reports isSupported. Otherwise it runs SkinService's default init, which does
 * nothing, between AppMethodBeat enter and exit marks.
 */
package com.bx.basecontainer.skin

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object SkinManager : SkinService {

    private val wrapper by lazy {
        AppMethodBeat.i(97847)
        val skinService = ARouter.getInstance().navigation(SkinService::class.java)
        AppMethodBeat.o(97847)
        skinService
    }

    override fun init(context: Context?) {
        PatchDispatcher.dispatch(arrayOf(context), this, false, 3757, 9).run {
            if (isSupported) return
        }
        AppMethodBeat.i(97860)
        super.init(context)
        AppMethodBeat.o(97860)
    }
}
