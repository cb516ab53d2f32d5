/*
 * Fetches popup dialogs from the server for each page scene, queues them and shows them one at a
 * time, then reports each display and tracks user interaction. A scene start or a return to the
 * foreground calls requestDialogs, which marks the scene, fetches popups, stores the items for
 * that scene in pendingDialogs and calls showPendingDialog. createAndShowDialog builds a dialog
 * for the first queued item, and showDialog removes that item and chains the next one through the
 * dismiss listener. Going to the background disposes fetches and clears the scene marks; a cold
 * boot also clears the queue.
 */
package com.velvatra.android.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.accountservice.AccountService
import com.velvatra.android.dialog.dialogs.HomeUserAgreementDialog
import com.velvatra.android.dialog.net.CommonDialogMo
import com.velvatra.environment.EnvironmentService
import dialog.DialogApi
import lifecycle.AppLifecycleManager
import host.PageHost
import app.dialog3.ActivityPopupDialog
import app.dialog3.CommonBaseDialog
import app.dialog3.PopupInviteDialog
import app.dialog3.TeenagerDialog
import app.res3.SceneProvider
import app.tracker.Tracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.text2.orDefault

internal class CommonDialogServiceImpl : BxDialogService, AppLifecycleManager.AppLifecycleListener {
    private var dialogRequest: Disposable? = null
    private val dialogRequests = CompositeDisposable()
    private var contentRequest: Disposable? = null
    /**
     * Scene of the most recently shown dialog, sent as page_source with every tracking event.
     */
    private var currentScene: String? = null

    /** 是否正在显示弹框 */
    private var dialogShowing: Boolean = false

    /**
     * Registration makes onForeground and onBackground drive refetching and cancellation.
     */
    init {
        AppLifecycleManager.getInstance().addListener(this)
    }

    /** 场景是否已请求弹框（key：场景，value：是否已请求） */
    private val shownScenes = mutableMapOf<String, Boolean>()

    /** 唤醒信息，请求弹框时带上其 userRecall */
    private var actionViewWakeModel: ActionViewWakeModel? = null

    /** 待显示的弹框（key：场景，value：弹框列表） */
    val pendingDialogs = hashMapOf<String, List<CommonDialogMo>>()

    /** 场景是否已请求弹框 */
    private fun isSceneShown(scene: String): Boolean {
        // A scene with no entry counts as not requested, so its first start triggers a fetch.
        return shownScenes[scene].orDefault(false)
    }

    private fun isSceneActive(scene: String): Boolean {
        // A scene is active only while the current activity or a visible fragment reports it
        // through SceneProvider, so dialogs for a scene the user has left stay queued.
        return getActiveScenes().contains(scene)
    }

    /**
     * Removing the mark lets the next onSceneStart for this scene fetch again instead of replaying
     * an empty queue.
     */
    private fun removeShownScene(scene: String) {
        shownScenes.remove(scene)
    }

    private fun requestDialogs(coldBoot: Boolean, scene: String) {
        // A blocked request returns before marking the scene, so a later scene start retries.
        if (isDialogBlocked()) return

        // The scene is marked before the response arrives, so another onSceneStart during the
        // fetch does not send a duplicate request.
        markSceneShown(scene)
        val subscriber = object : ResultSubscriber<List<CommonDialogMo>>(false) {
            override fun onSuccesses(model: List<CommonDialogMo>?) {
                super.onSuccesses(model)
                model?.let {
                    // The response may hold other scenes; for scene "home" with items for home and
                    // mine, only the home item is queued, replacing any earlier queue for that
                    // scene.
                    val sceneMos = model.filterNotNull().filter { scene == it.scene }
                    pendingDialogs[scene] = sceneMos
                    showPendingDialog(scene)
                }
            }

            override fun onFailure(responseResult: ResponseResult<List<CommonDialogMo>>?) {
                super.onFailure(responseResult)
                // The wake model is cleared on failure and error but stays set after a success.
                setActionViewWakeModel(null)
                removeShownScene(scene)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                setActionViewWakeModel(null)
                removeShownScene(scene)
            }
        }
        // The cold boot flag is sent as 1 or 0, and the wake model's userRecall is sent when one
        // is set.
        DialogApi.fetchPopups(
            EnvironmentService.getInstance().getAppId().toLong(),
            if (coldBoot) 1 else 0, actionViewWakeModel?.userRecall, scene
        )
            .subscribeWith(subscriber)

        // Kept so onBackground can dispose every in-flight fetch.
        dialogRequest = subscriber
        dialogRequests.add(subscriber)
    }

    private fun markSceneShown(scene: String) {
        shownScenes[scene] = true
    }

    fun setActionViewWakeModel(actionViewWakeModel: Any?) {
        // The argument must be an ActionViewWakeModel or null for the cast to succeed.
        this.actionViewWakeModel = actionViewWakeModel as ActionViewWakeModel?
    }

    private fun showDialog(
        activity: FragmentActivity,
        dialog: CommonBaseDialog,
        scene: String,
        commonDialogMo: CommonDialogMo,
        sceneMos: List<CommonDialogMo>
    ) {
        // 避免多次（去重）
        pendingDialogs[scene] = sceneMos - commonDialogMo
        currentScene = scene
        // On dismissal the flag is cleared and the next queued item for the same scene is shown,
        // so popups appear one after another.
        dialog.setDismissListener { dialogShowing = false; showPendingDialog(scene) }
        dialog.show(activity.supportFragmentManager, "bx_common_dialog_tag")
        // While this is true, isDialogBlocked rejects further dialogs.
        dialogShowing = true
        reportDialogShown(commonDialogMo)
    }

    private fun showPendingDialog(scene: String) {
        // The queue is kept, and a later onSceneStart replays it because the scene is already
        // marked.
        if (!isSceneActive(scene)) return
        pendingDialogs[scene]?.let { list ->
            list.getOrNull(0)?.let {
                // Only the head is shown; the whole list is passed along so the head can be
                // removed from it.
                createAndShowDialog(it, list, scene)
            }
        }
    }

    private fun createAndShowDialog(
        commonDialogMo: CommonDialogMo,
        sceneMos: List<CommonDialogMo>,
        scene: String
    ) {
        // When blocked, nothing is removed and the item stays at the head of the queue.
        if (isDialogBlocked()) return
        val lifecycleManager = AppLifecycleManager.getInstance()
        val currentActivity = lifecycleManager.currentActivity
        if (!isSceneActive(scene)) return
        // Outside a FragmentActivity nothing is shown or removed.
        if (currentActivity is FragmentActivity) {
            // An unknown type, or a missing payload for its type, yields null.
            val dialog = commonDialogMo.type?.let {
                when (it) {
                    "agreement" -> {
                        commonDialogMo.agreementPopup?.let {
                            HomeUserAgreementDialog.newInstance(it)
                        }
                    }
                    "activity" -> commonDialogMo.activityPopup?.let {
                        ActivityPopupDialog.newInstance(it)
                    }
                    "jctd" -> commonDialogMo.jctdKPopupBO?.let {
                        PopupInviteDialog.newInstance(it)
                    }
                    "teenager" -> {
                        commonDialogMo.teenagerPopup?.let {
                            TeenagerDialog.newInstance(it)
                        }
                    }
                    else -> null
                }
            }

            if (dialog == null) {
                // 避免多次（去重）
                pendingDialogs[scene] = sceneMos - commonDialogMo

                // An item that cannot be built is dropped and the next is tried; for X (unknown
                // type) followed by A, X is removed and A is shown.
                showPendingDialog(scene)
            } else {
                showDialog(currentActivity, dialog, scene, commonDialogMo, sceneMos)
            }
        }
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun onSceneStart(scene: String?, isColdBoot: Boolean) {
        // A cold boot resets both the scene marks and the queue, so every scene fetches again.
        if (isColdBoot) {
            clearShownScenes()
            pendingDialogs.clear()
        }

        scene?.let {
            // A scene that was already requested replays its queue instead of refetching.
            if (isSceneShown(it)) {
                showPendingDialog(scene)
            } else {
                requestDialogs(isColdBoot, scene)
            }
        }
    }

    fun clearShownScenes() {
        shownScenes.clear()
    }

    override fun onExit() {
    }

    override fun trackPopupResult(
        type: String?,
        pop_scheme: String?,
        appkitContentId: String?,
        photoload_result: String?
    ) {
        val pros = HashMap<String, String?>()
        // photoload_result is added only when non-empty; the other keys are always present and may
        // be null.
        if (photoload_result.isNullOrEmpty().not()) {
            pros["photoload_result"] = photoload_result!!
        }
        pros["appkitContentId"] = appkitContentId
        pros["pop_scheme"] = pop_scheme
        pros["type"] = type
        pros["page_source"] = currentScene
        Tracker.trackClick(
            "ElementId-b6a93b6a-3aca-418d-aecc-be26c03a3997",
            "page_Home",
            pros
        )
    }

    override fun trackPopupShow(pop_scheme: String?, appkitContentId: String?, type: String?) {
        val pros = HashMap<String, String?>()
        pros["appkitContentId"] = appkitContentId
        pros["pop_scheme"] = pop_scheme
        pros["type"] = type
        pros["page_source"] = currentScene
        Tracker.trackClick(
            "ElementId-4cec190e-0f1c-4817-97e8-a350669b3468",
            "page_Home",
            pros
        )
    }

    override fun trackPopupAction(
        pop_scheme: String?,
        appkitContentId: String?,
        type: String?,
        photoload_result: String?
    ) {
        val pros = HashMap<String, String?>()
        if (photoload_result.isNullOrEmpty().not()) {
            pros["photoload_result"] = photoload_result!!
        }
        pros["appkitContentId"] = appkitContentId
        pros["pop_scheme"] = pop_scheme
        pros["type"] = type
        pros["page_source"] = currentScene
        Tracker.trackClick("ElementId-9GC458B5", "page_Home", pros)
    }

    override fun onBackground() {
        clearShownScenes()
        // Disposed fetches never fill pendingDialogs, and cleared marks force a refetch on the
        // next foreground or scene start; the existing queue is left in place.
        dialogRequest?.dispose()
        dialogRequests.clear()
        contentRequest?.dispose()
        dialogRequest = null
        contentRequest = null
    }

    override fun onForeground() {
        // Only the first active scene is considered, and only if it has not been requested yet.
        getFirstActiveScene()?.let {
            if (!isSceneShown(it))
                requestDialogs(false, it)
        }
    }

    /** 当前是否不能显示弹框（已有弹框显示或未登录） */
    private fun isDialogBlocked(): Boolean {
        // Blocked while this service's dialog is open, while a PageHost fragment's dialog is
        // showing, or while the user is logged out.
        return isDialogShowingInActivity() || !AccountService.getInstance().isLogin()
    }

    private fun reportDialogShown(mo: CommonDialogMo) {
        val subscriber = SceneSubscriber()
        DialogApi.reportPopup(
            scene = mo.scene,
            type = mo.type,
            subScene = mo.subScene,
            businessKey = mo.businessKey,
            popupContentId = mo.getPopupContentId()
        ).subscribeWith(subscriber)
        // Only the latest report subscription is kept for onBackground to dispose.
        contentRequest = subscriber
    }

    fun getFirstActiveScene(): String? {
        return getActiveScenes().getOrNull(0)
    }

    /**
     * The activity's own scene comes first, then visible fragments in manager order; when a
     * top-level fragment is hidden or not a provider, only its direct children are checked, and
     * entries may be null.
     */
    private fun getActiveScenes(): List<String?> {
        val activeScenes = mutableListOf<String?>()
        val lifecycleManager = AppLifecycleManager.getInstance()
        val currentActivity = lifecycleManager.currentActivity
        if (currentActivity is SceneProvider) {
            activeScenes.add((currentActivity as SceneProvider).getCurrentScene())
        }
        if (currentActivity is FragmentActivity) {
            currentActivity.supportFragmentManager.fragments.forEach {
                if (it != null && it.isVisible && it is SceneProvider) {
                    activeScenes.add(it.getCurrentScene())
                } else {
                    // 检查嵌套的子 fragment
                    it?.childFragmentManager?.fragments?.forEach { fragment ->
                        if (fragment != null && fragment.isVisible && fragment is SceneProvider) {
                            activeScenes.add(fragment.getCurrentScene())
                        }
                    }
                }
            }
        }
        return activeScenes
    }

    private fun isDialogShowingInActivity(): Boolean {
        // The service's own flag is checked first, then dialogs held by PageHost fragments.
        if (dialogShowing) return true
        val activity = AppLifecycleManager.getInstance().currentActivity ?: return false
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.fragments.forEach {
                if (it is PageHost) {
                    if (it.dialog?.isShowing.orDefault(false)) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
