/*
 * Queues room-entry notices for a full-screen entry animation, but only after downloading the icon
 * and effect files each notice needs. prepareRes builds one load task per resource and runs the
 * tasks one after another. When every task completes, it calls offer, which enqueues the notice
 * and calls startCommonEnterAnim, an empty open hook here. Load callbacks write the downloaded
 * file paths back onto the notice's entities before it is queued. The priority queue is the shared
 * state, and removeUserFromQueue drops a user's pending entry from it.
 */
package com.zalvozo.songroom.main.board.fullscreen

import android.text.TextUtils
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.songroom.im.attachment.EnterAttachment
import com.zalvozo.songroom.model.EnterEffectEntity
import com.zalvozo.songroom.model.EnterIconEntity
import com.zalvozo.songroom.util.CacheDirUtil
import com.zalvozo.songroom.util.DiamondUtil
import com.velvatra.environment.EnvironmentService
import com.elralix.gaia.elements.GaiaContainer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.observers.DisposableObserver
import loader.LoadCallback
import loader.ResourceLoader
import java.util.concurrent.PriorityBlockingQueue

abstract class EntFullScreenElement(container: GaiaContainer) : RoomElement(container) {
    // Higher diamond VIP level first, then earlier entry first
    val mCommonEnterQueue: PriorityBlockingQueue<EnterAttachment> =
        PriorityBlockingQueue<EnterAttachment>(QUEUE_SIZE, Comparator { l, r ->
            var temp = (r.userInfoEntity?.diamondVipLevel ?: 0) - (l.userInfoEntity?.diamondVipLevel ?: 0)
            if (temp == 0) {
                // Ties fall back to ascending timestamp, and a missing timestamp counts as 0, so
                // it sorts ahead of any positive timestamp.
                temp =
                        (l.timestamp ?: 0L).compareTo(r.timestamp ?: 0L)
            }
            return@Comparator temp
        })

    override fun onDestroy() {
        super.onDestroy()
    }

    fun offer(enterAttachment: EnterAttachment) {
        // Every offer also triggers the animation hook, even if an animation may already be
        // running.
        mCommonEnterQueue.offer(enterAttachment)
        startCommonEnterAnim()
    }

    fun prepareRes(enterAttachment: EnterAttachment) {
        // A notice without a nickname is discarded and never queued.
        if (TextUtils.isEmpty(enterAttachment.userInfoEntity?.nickname)) {
            return
        }

        val taskObservableList = ArrayList<ObservableSource<Any>>()
        addIconObservables2List(
                taskObservableList,
                enterAttachment.effectType,
                enterAttachment.iconArray
        )
        // A false result drops the notice, and any icon tasks already added are never subscribed.
        if (!addEffectObservables2List(
                        taskObservableList,
                        enterAttachment.effectType,
                        enterAttachment.effectInfoEntity
                )
        ) {
            return
        }

        if (taskObservableList.size > 0) {
            // onNext is never reached because every source only completes or errors. If any load
            // that does not ignore errors fails, the chain ends in the empty onError and the
            // notice is never offered.
            val observer = object : DisposableObserver<Any>() {
                override fun onComplete() {
                    offer(enterAttachment)
                }

                override fun onNext(t: Any) {

                }

                override fun onError(e: Throwable) {

                }

            }

            // concat subscribes to each source only after the previous one completes, so downloads
            // run one at a time in list order: icons, then left, right and background.
            Observable.concat(taskObservableList)
                    .subscribe(observer)
            register(observer)
        } else {
            // With nothing to download, for example an effect type outside 3, 4 and 20 with no
            // icons, the notice is queued at once.
            offer(enterAttachment)
        }
    }

    open fun startCommonEnterAnim(isUpdate: Boolean = false) {

    }

    private fun addIconObservables2List(
            taskObservableList: MutableList<ObservableSource<Any>>,
            effectType: Int?,
            iconArray: List<EnterIconEntity>?
    ) {
        // Type 4 skips icon downloads even when icons are present.
        if (effectType != 4 && iconArray != null) {
            for (icon in iconArray) {
                val iconObservable =
                        generateObservable(
                                { icon.iconUrl ?: "" },
                                { DiamondUtil.getDiamondIconDir() },
                                { icon.filePath = it }
                        )
                taskObservableList.add(iconObservable)
            }
        }
    }

    private fun addEffectObservables2List(
            taskObservableList: MutableList<ObservableSource<Any>>,
            effectType: Int?,
            enterEffectEntity: EnterEffectEntity?
    ): Boolean {
        // Only types 3, 4 and 20 download effects. Any other type returns true without adding
        // tasks.
        if (effectType == 3
                || effectType == 4 || effectType == 20
        ) {
            if (enterEffectEntity == null) {
                return false
            }

            // The left and right effects are optional and load with ignoreError. A failed download
            // still completes, and its path field is left unset.
            if (!TextUtils.isEmpty(enterEffectEntity.leftEffect)) {
                val leftEffObservable = generateObservable(
                        { enterEffectEntity.leftEffect!! },
                        { CacheDirUtil.getCommonCacheDir(EnvironmentService.getInstance().context) },
                        { enterEffectEntity.leftFilePath = it }, true
                )

                taskObservableList.add(leftEffObservable)
            }

            if (!TextUtils.isEmpty(enterEffectEntity.rightEffect)) {
                val rightEffObservable = generateObservable(
                        { enterEffectEntity.rightEffect!! },
                        { CacheDirUtil.getCommonCacheDir(EnvironmentService.getInstance().context) },
                        { enterEffectEntity.rightFilePath = it }, true
                )
                taskObservableList.add(rightEffObservable)
            }

            // These types require a background image. Without one the notice is dropped, and
            // because this load does not ignore errors, a failure blocks the whole notice.
            if (TextUtils.isEmpty(enterEffectEntity.backgroundImg)) {
                return false
            }

            val backEffObservable = generateObservable(
                    { enterEffectEntity.backgroundImg ?: "" },
                    { CacheDirUtil.getCommonCacheDir(EnvironmentService.getInstance().context) },
                    { enterEffectEntity.backgroundFilePath = it }
            )

            taskObservableList.add(backEffObservable)
        }

        return true
    }

    private fun generateObservable(
            urlBlock: () -> String,
            cacheDirBlock: () -> String,
            successBlock: (String?) -> Unit,
            ignoreError: Boolean = false
    ):
            ObservableSource<Any> {
        // Nothing loads until concat subscribes. The URL and cache directory lambdas run only when
        // the loader asks for them.
        return ObservableSource { emitter ->
            ResourceLoader.getInstance().load(object : LoadCallback() {
                override fun getUrl(): String {
                    return urlBlock.invoke()
                }

                override fun getCacheDir(): String {
                    return cacheDirBlock.invoke()
                }

                override fun onLoadSuccess(path: String?) {
                    super.onLoadSuccess(path)
                    // The path is stored before completing, so every path is set by the time
                    // prepareRes reaches onComplete.
                    successBlock.invoke(path)
                    emitter.onComplete()
                }

                override fun onLoadError(e: Exception) {
                    super.onLoadError(e)
                    if (ignoreError) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(e)
                    }
                }
            })
        }
    }

    fun removeUserFromQueue(
            uid: String,
            queue: PriorityBlockingQueue<EnterAttachment>
    ) {
        // The PriorityBlockingQueue iterator walks a snapshot, so the remove does not disturb the
        // loop. The return means only the first entry with that uid is removed, even if more
        // exist.
        for (entity in queue) {
            if (TextUtils.equals(entity.userInfoEntity?.uid, uid)) {
                queue.remove(entity)
                return
            }
        }
    }

    companion object {
        const val LOG_TAG = "EntpFullScreenElement"

        /**
         * This is only the queue's initial capacity; the queue grows past it as needed.
         */
        private const val QUEUE_SIZE = 11
    }
}
