/*
 * Turns the result of the template config request into events on the Flowable emitter that
 * ConfigLoadSource passes in.
 */
package com.zalvozo.songroom.main

import app.sona.net.CallbackObserver
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.entity.TemplateConfigVO
import com.zalvozo.songroom.error.StateException
import com.elralix.gaia.repository.GaiaDataCenter
import io.reactivex.FlowableEmitter as Emitter

/**
 * @Description : 玩法加载请求监听
 */
internal class ConfigLoadObserver internal constructor(
    val source: ConfigLoadSource,
    val emitter: Emitter<Boolean>) : CallbackObserver<TemplateConfigVO>() {

    override fun onFailure(e: Throwable) {
        AppMethodBeat.i(37717)
        super.onFailure(e)
        // A failed request ends the stream with an error that has a fixed code and message,
        // instead of emitting false.
        emitter.onError(StateException("0-6666","聊天室玩法加载失败"))
        AppMethodBeat.o(37717)
    }

    override fun onSuccess(templateConfigVO: TemplateConfigVO?) {
        AppMethodBeat.i(37714)
        super.onSuccess(templateConfigVO)

        // The config is stored, and its version recorded on the entry manager, only when the body
        // is present.
        templateConfigVO?.let {
                GaiaDataCenter.instance?.upDate(it)
                source.manager.mTemplateVersion = it.templateVersion
        }

        // A null body still counts as success: it emits false rather than an error.
        emitter.onNext(templateConfigVO != null)
        AppMethodBeat.o(37714)
    }
}
