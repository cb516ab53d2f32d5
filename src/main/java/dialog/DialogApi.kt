/*
 * Wraps the two popup endpoints of SceneDialogService as static calls. Each returns a Flowable
 * that runs on the IO scheduler and delivers on the main thread through RxSchedulers.ioToMain.
 * Each method first hands its arguments to PatchDispatcher. When the returned PatchResult reports
 * isSupported, that result is cast and returned, and the network path is skipped. Otherwise the
 * method builds the request body, obtains the service from ApiServiceManager and composes the
 * threading.
 */
package dialog

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.util.AppUtils
import com.velvatra.android.dialog.net.CommonDialogMo
import com.velvatra.android.dialog.net.SceneDialogReportRequest
import com.velvatra.android.dialog.net.SceneDialogRequest
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import app.meta.AbiUtils
import io.reactivex.Flowable

object DialogApi {
    init {
        AppMethodBeat.i(48888)
        AppMethodBeat.o(48888)
    }

    /**
     * All four filters are nullable and go into the request unchanged. AbiUtils.supportedAbis is
     * added to the request so the reply can depend on the device's ABIs.
     */
    @JvmStatic
    fun fetchPopups(
        sceneId: Long?,
        eventType: Int?,
        moreEffect: Int?,
        rescueConfigKey: String?
    ): Flowable<ResponseResult<List<CommonDialogMo>>> {
        val result: PatchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(sceneId, eventType, moreEffect, rescueConfigKey), null, true, 117, 0)
        if (result.isSupported) {
            // The cast is unchecked, so a patch result of another type fails only where the caller
            // uses it.
            return result.result as Flowable<ResponseResult<List<CommonDialogMo>>>
        }
        AppMethodBeat.i(48886)
        val observable: Flowable<ResponseResult<List<CommonDialogMo>>> = ApiServiceManager.getInstance()
            .obtainService(SceneDialogService::class.java)
            .fetchPopups(
                SceneDialogRequest(
                    sceneId,
                    eventType,
                    moreEffect,
                    rescueConfigKey,
                    AbiUtils.supportedAbis
                )
            )
            .compose(RxSchedulers.ioToMain())
        AppMethodBeat.o(48886)
        return observable
    }

    /**
     * Sends one popup event built from the scene and business fields. The response body is
     * untyped, since callers need only success or failure.
     */
    @JvmStatic
    fun reportPopup(
        scene: String?,
        type: String?,
        subScene: String?,
        businessKey: String?,
        popupContentId: String?
    ): Flowable<ResponseResult<Any?>> {
        val result: PatchResult = PatchDispatcher.dispatch(
            arrayOf<Any?>(scene, type, subScene, businessKey, popupContentId), null, true, 117, 1
        )
        if (result.isSupported) {
            return result.result as Flowable<ResponseResult<Any?>>
        }
        AppMethodBeat.i(48887)
        // The version code goes out as a Long, or null when none is returned. The popup content id
        // is passed through as a separate field.
        val observable: Flowable<ResponseResult<Any?>> = ApiServiceManager.getInstance()
            .obtainService(SceneDialogService::class.java)
            .reportPopup(
                SceneDialogReportRequest(
                    scene,
                    type,
                    subScene,
                    businessKey,
                    AppUtils.getVersionCode()?.toLong(),
                    popupContentId
                )
            )
            .compose(RxSchedulers.ioToMain())
        AppMethodBeat.o(48887)
        return observable
    }
}
