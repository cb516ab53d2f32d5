/*
 * Screen that starts a verification flow and closes itself once the flow ends. onCreate switches
 * to full screen and has ARouter inject scene, verifyType and ext. It then parses ext as
 * VerifyExtra JSON and passes the numbers and traceId to VerifyService.startVerify. The returned
 * observable is subscribed, and both success and error finish the activity. A null observable
 * finishes it at once, and onDestroy disposes the subscription.
 */
package com.elralix.verification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import app.meta.JsonUtils
import com.velvatra.avenger.base.PatchDispatcher
import app.text2.StatusBarUtil
import io.reactivex.disposables.Disposable

/**
 * 启动实名认证入口页面。
 * 认证结束（成功或失败）后关闭页面。
 *
 * @see [VerifyService.startVerify]
 */
@Route(path = "/verification/start")
class StartVerifyActivity : AppCompatActivity() {

    /** 场景编号（数字字符串） */
    @Autowired(name = "scene")
    @JvmField var scene: String? = null

    /** 认证类型编号（数字字符串） */
    @Autowired(name = "verifyType")
    @JvmField var verifyType: String? = null

    /** 认证扩展信息：[VerifyExtra] 的 json 字符串 */
    @Autowired(name = "ext")
    @JvmField var ext: String? = null

    private var verifyDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the dispatcher reports the call as handled, the whole body is skipped, including
        // super.onCreate.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 4366, 0).isSupported) return
        AppMethodBeat.i(69835)

        super.onCreate(savedInstanceState)
        StatusBarUtil.setFullScreen(this)
        // This must run before ext, scene and verifyType are read, or they are still null and
        // startVerify receives nulls.
        ARouter.getInstance().inject(this)

        // A null or blank ext gives a null extra, so the traceId argument is null as well.
        val extra: VerifyExtra? = if (ext.isNullOrBlank()) null
        else JsonUtils.fromJson(ext, VerifyExtra::class.java)
        // toIntOrNull turns "3" into 3, and turns non-numeric text such as "abc" into null instead
        // of throwing.
        val verifyObservable = VerifyService
            .startVerify(
                this,
                scene?.toIntOrNull(),
                verifyType?.toIntOrNull(),
                extra?.traceId,
                extra
            )
        // A null observable means there is no flow to wait for, so the page closes straight away.
        if (verifyObservable != null) {
            verifyDisposable = verifyObservable.subscribe(
                { onVerifySuccess(it) },
                { onVerifyError(it) }
            )
        } else {
            finish()
        }

        AppMethodBeat.o(69835)
    }

    override fun onDestroy() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4366, 1).isSupported) return
        AppMethodBeat.i(69837)

        super.onDestroy()
        // Disposing stops later callbacks from calling finish on an activity that has already been
        // destroyed.
        verifyDisposable?.dispose()

        AppMethodBeat.o(69837)
    }

    private fun onVerifySuccess(it: VerifyResult) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(it), this, false, 4364, 0).isSupported) return
        AppMethodBeat.i(69829)

        // The result is not inspected, so a result whose success flag is false also just closes
        // the page.
        finish()

        AppMethodBeat.o(69829)
    }

    private fun onVerifyError(it: Throwable) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(it), this, false, 4365, 0).isSupported) return
        AppMethodBeat.i(69832)
        finish()
        AppMethodBeat.o(69832)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 4366, 4).isSupported) return
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
