/*
 * Loads emoji data from the network and from IMEmojiStorage, and delivers it either to callbacks
 * or as Flowables. requestEmojiVersion and subscribeEmojiUpdates subscribe at once and report
 * through listeners wrapped in ResultSubscriber subclasses. getEmojiList and fetchP2pEmojis return
 * Flowables that do nothing until subscribed. getEmojiList goes through EmojiListLoader, which
 * chooses between the stored list and fetchP2pEmojis, whose ResultToListMapper turns each response
 * into a non-null list. EmojiConfigSubscriber stores a usable version result in IMEmojiStorage
 * before calling back.
 */
package chat.emoji

import android.annotation.SuppressLint
import io.reactivex.functions.Function
import com.bx.im.model.ExtEmojiBean
import com.bx.im.repository.model.NewEmojiResult
import com.bx.im.resource.emoji.IMEmojiStorage
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import im.api.ImApiRepository
import logging.Logger2
import io.reactivex.Flowable

object EmojiRepository {

    /**
     * 请求emoji版本配置接口获取更新版本号。
     * @param onEmojiListener 函数参数为 emojiVersion 和 emojiZipPath
     */
    @SuppressLint("CheckResult")
    fun requestEmojiVersion(onEmojiListener: ((emojiVersion: Int, emojiZipPath: String) -> Unit)) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(onEmojiListener), this, false, 1705, 2).isSupported) {
            return
        }
        AppMethodBeat.i(170924)
        ImApiRepository.fetchNewEmojis()
                .subscribe(EmojiConfigSubscriber(onEmojiListener))
        AppMethodBeat.o(170924)
    }

    /**
     * 获取扩展专用emoji列表数据
     * @param needUpdate true 强制更新 ， false 优先用本地的，本地为空时请求接口。
     */
    fun getEmojiList(needUpdate: Boolean): Flowable<ArrayList<ExtEmojiBean>> {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(needUpdate), this, false, 1705, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<ArrayList<ExtEmojiBean>>
        }
        AppMethodBeat.i(170920)
        // Wrapping the flag with just and concatMap defers the choice of source until
        // subscription. The local store is therefore read when a subscriber arrives, not when this
        // method is called.
        val observable = Flowable
                .just(needUpdate)
                .concatMap(EmojiListLoader)
        AppMethodBeat.o(170920)
        return observable
    }

    /**
     * 获取扩展专用emoji列表
     */
    fun fetchP2pEmojis(): Flowable<ArrayList<ExtEmojiBean>> {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1705, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<ArrayList<ExtEmojiBean>>
        }
        AppMethodBeat.i(170922)
        // A response with null data becomes an empty list, so subscribers of this Flowable get a
        // list rather than null.
        val observable = ImApiRepository.fetchExtEmojis()
                .map(ResultToListMapper) as Flowable<ArrayList<ExtEmojiBean>>
        AppMethodBeat.o(170922)
        return observable
    }

    /**
     * 订阅更新扩展专用emoji
     */
    @SuppressLint("CheckResult")
    fun subscribeEmojiUpdates(onUpdateListener: ((ArrayList<ExtEmojiBean>?) -> Unit)) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(onUpdateListener), this, false, 1705, 3).isSupported) {
            return
        }
        AppMethodBeat.i(170925)
        // Unlike fetchP2pEmojis, this skips ResultToListMapper and hands the response stream
        // straight to EmojiListSubscriber.
        ImApiRepository.fetchExtEmojis()
                .subscribe(EmojiListSubscriber(onUpdateListener))
        AppMethodBeat.o(170925)
    }

    /**
     * 加载扩展专用emoji列表数据
     */
    private object EmojiListLoader : Function<Boolean, Flowable<ArrayList<ExtEmojiBean>>> {
        override fun apply(update: Boolean): Flowable<ArrayList<ExtEmojiBean>> {
            AppMethodBeat.i(170878)
            val observable = loadEmojiList(update)
            AppMethodBeat.o(170878)
            return observable
        }

        private fun loadEmojiList(update: Boolean): Flowable<ArrayList<ExtEmojiBean>> {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(update), this, false, 1702, 0)
            if (patchResult.isSupported) {
                return patchResult.result as Flowable<ArrayList<ExtEmojiBean>>
            }
            AppMethodBeat.i(170881)
            if (update) {//更新
                val observable = fetchP2pEmojis()
                AppMethodBeat.o(170881)
                return observable
            }

            // Example: if storage holds 12 items, that list is emitted once and no request is
            // made; if it holds 0, the result is the same as passing true.
            val result = IMEmojiStorage.getP2pEmojis()

            //如果结果为空，去拉取接口数据
            if (result.isNullOrEmpty()) {
                val observable = fetchP2pEmojis()
                AppMethodBeat.o(170881)
                return observable
            }
            val observable = Flowable.just(result)
            AppMethodBeat.o(170881)
            return observable
        }
    }

    /**
     * emoji更新的订阅者，失败时回调 null
     */
    private class EmojiListSubscriber(private val onUpdateListener: ((ArrayList<ExtEmojiBean>?) -> Unit)) : ResultSubscriber<ArrayList<ExtEmojiBean>>() {
        /**
         * Success is routed through handleEmojiList, so its dispatcher check covers both the base
         * handling and the callback.
         */
        override fun onSuccesses(model: ArrayList<ExtEmojiBean>?) {
            AppMethodBeat.i(170913)
            handleEmojiList(model)
            AppMethodBeat.o(170913)
        }

        /**
         * 处理返回结果
         */
        private fun handleEmojiList(emojis: ArrayList<ExtEmojiBean>?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(emojis), this, false, 1704, 0).isSupported) {
                return
            }
            AppMethodBeat.i(170912)
            // Base-class handling runs before the listener. When the dispatch is supported, both
            // are skipped.
            super.onSuccesses(emojis)
            //更新emoji
            onUpdateListener.invoke(emojis)
            AppMethodBeat.o(170912)
        }

        override fun onFailure(code: String?, msg: String?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(code, msg), this, false, 1704, 1).isSupported) {
                return
            }
            AppMethodBeat.i(170914)
            super.onFailure(code, msg)

            // Failure and error both report null, so the listener cannot tell them apart from a
            // success whose model is null.
            onUpdateListener.invoke(null)
            AppMethodBeat.o(170914)
        }

        override fun onError(e: Throwable) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 1704, 2).isSupported) {
                return
            }
            AppMethodBeat.i(170915)
            super.onError(e)
            onUpdateListener.invoke(null)
            AppMethodBeat.o(170915)
        }
    }

    /**
     * Maps each response to its data list and substitutes an empty list when the data is null.
     * extractData's dispatch can replace the data, and a null it returns is substituted too.
     */
    private object ResultToListMapper : Function<ResponseResult<ArrayList<ExtEmojiBean>?>, ArrayList<ExtEmojiBean>?> {
        override fun apply(result: ResponseResult<ArrayList<ExtEmojiBean>?>): ArrayList<ExtEmojiBean>? {
            AppMethodBeat.i(170893)
            val data = extractData(result) ?: ArrayList()
            AppMethodBeat.o(170893)
            return data
        }

        private fun extractData(result: ResponseResult<ArrayList<ExtEmojiBean>?>): ArrayList<ExtEmojiBean>? {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 1703, 0)
            if (patchResult.isSupported) {
                return patchResult.result as ArrayList<ExtEmojiBean>?
            }
            AppMethodBeat.i(170897)
            val data = result.data
            AppMethodBeat.o(170897)
            return data
        }
    }

    /**
     * emoji配置订阅者
     */
    private class EmojiConfigSubscriber(private val onEmojiListener: ((emojiVersion: Int, emojiDirPath: String) -> Unit)) : ResultSubscriber<NewEmojiResult>() {
        override fun onSuccesses(model: NewEmojiResult?) {
            AppMethodBeat.i(170872)
            handleEmojiResult(model)
            AppMethodBeat.o(170872)
        }

        /**
         * 处理返回结果
         */
        private fun handleEmojiResult(result: NewEmojiResult?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 1701, 0).isSupported) {
                return
            }
            AppMethodBeat.i(170871)
            super.onSuccesses(result)
            // The callback fires only when zipVersion is non-null and zipPath is non-empty. The
            // result is saved first, so IMEmojiStorage already holds it when the listener runs.
            result?.zipVersion?.let {
                val zipPath = result.zipPath
                if (!zipPath.isNullOrEmpty()) {
                    IMEmojiStorage.saveNewEmojiResult(result)
                    onEmojiListener.invoke(result.zipVersion!!, result.zipPath!!)
                    AppMethodBeat.o(170871)
                    return
                }
            }
            // Reached when the result, its version or its path is missing. Nothing is saved and
            // the listener is not called.
            Logger2.info("IMEmojiApi", "emoji config: zipVersion = ${result?.zipVersion},zipPath=${result?.zipPath}")
            AppMethodBeat.o(170871)
        }
    }

}
