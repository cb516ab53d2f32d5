/*
 * Builds the image gallery for a conversation. loadSessionImages queries the image messages of the
 * opened message's session, turns each into a PreviewInfo and posts the list to pageResult
 * together with the index of the opened message. downloadImage resolves one PreviewInfo to a File
 * through PreviewFileMapper and posts it, or null, to fileResult. Queries and downloads run on io
 * threads, so results reach observers through LiveData postValue. SessionImageSource and
 * SessionImageCallback turn the message service's callback into a Flowable.
 */
package app.album

import android.app.Application
import app.im.session2.ImageFileFetcher
import io.reactivex.functions.Function
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.im.actions.image.PreviewInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.attchment.IImageAttachment
import com.velvatra.imservice.constant.MsgDirectionEnum
import com.velvatra.imservice.constant.MsgTypeEnum
import im.recent.ResultCallback
import io.reactivex.BackpressureStrategy
import java.io.File
import java.util.concurrent.ExecutionException
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.schedulers.Schedulers

class PreviewViewModel(application: Application) : BXBaseViewModel(application) {

    /**
     * First is the page to open, second the preview list; the list posted is the previewList
     * instance itself, which the next load clears and refills.
     */
    val pageResult = MutableLiveData<Pair<Int, List<PreviewInfo>>>()
    val fileResult = MutableLiveData<File>()

    var previewList = mutableListOf<PreviewInfo>()
        private set
    /**
     * Kept so the asynchronous handlers can find the opened message again, by uuid on success or
     * as the sole entry on failure.
     */
    private var currentMessage: IMessage? = null

    /**
     * Returns null when the message is null or its attachment is not an IImageAttachment, so
     * callers drop such messages. The last constructor argument gets the attachment's fileUri only
     * for outgoing (MsgDirectionEnum.Out) messages, and null for received ones.
     */
    fun createPreviewInfo(message: IMessage?): PreviewInfo? {
        val patchResult = PatchDispatcher.dispatch(arrayOf(message), this, false, 561, 1)
        if (patchResult.isSupported) {
            return patchResult.result as PreviewInfo?
        }
        AppMethodBeat.i(136099)

        var previewInfo: PreviewInfo? = null
        if (message != null) {
            val attachment = message.attachment
            if (attachment is IImageAttachment) {
                val localOriginUrl = if (message.direct == MsgDirectionEnum.Out) attachment.fileUri else null
                previewInfo = PreviewInfo(message, attachment.thumbUrl, attachment.thumbPath, attachment.path, attachment.url, localOriginUrl)
            }
        }

        AppMethodBeat.o(136099)
        return previewInfo
    }

    fun downloadImage(previewInfo: PreviewInfo) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(previewInfo), this, false, 561, 3)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(136105)
        // Flowable.just starts from the single entry; concatMap hands it to PreviewFileMapper, so
        // the fetch runs on the io scheduler rather than on the caller's thread.
        val disposable = Flowable.just(previewInfo)
                .concatMap(PreviewFileMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    AppMethodBeat.i(136012)

                    // postValue is used because this handler runs on an io thread, where LiveData
                    // setValue is not allowed.
                    fileResult.postValue(it)

                    AppMethodBeat.o(136012)
                }, {
                    // The image could not be fetched: null tells the page the save failed.
                    fileResult.postValue(null)
                })
        register(disposable)

        AppMethodBeat.o(136105)
    }

    fun loadSessionImages(originalMsg: IMessage) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(originalMsg), this, false, 561, 0)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(136093)

        currentMessage = originalMsg
        val sessionId = originalMsg.sessionId
        val disposable = queryImageMessages(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    AppMethodBeat.i(136040)

                    previewList.clear()
                    // Messages without an image attachment make createPreviewInfo return null and
                    // are skipped, so list positions can differ from positions in the query
                    // result.
                    for (message in it) {
                        createPreviewInfo(message)?.let { info -> previewList.add(info) }
                    }
                    // Counts entries until the uuid of currentMessage is met: for previews of
                    // messages A, B, C opened on B, the loop stops with index 1. If no entry
                    // matches, index ends equal to previewList.size.
                    var index = 0
                    for (info in previewList) {
                        if (info.message.uuid == currentMessage?.uuid) {
                            break
                        }

                        index++
                    }
                    pageResult.postValue(Pair(index, previewList))

                    AppMethodBeat.o(136040)
                }, {
                    AppMethodBeat.i(136043)

                    // On a failed query the gallery falls back to the opened message alone at page
                    // 0, or to an empty list if that message holds no image.
                    previewList.clear()
                    createPreviewInfo(currentMessage)?.let { info -> previewList.add(info) }
                    pageResult.postValue(Pair(0, previewList))

                    AppMethodBeat.o(136043)
                })

        register(disposable)

        AppMethodBeat.o(136093)
    }

    /**
     * Returns a cold Flowable built with Flowable.create: nothing is queried until subscription,
     * and each subscription issues its own query. BUFFER keeps the emitted list if the subscriber
     * has not yet requested it.
     */
    fun queryImageMessages(sessionId: String): Flowable<MutableList<IMessage>> {
        val patchResult = PatchDispatcher.dispatch(arrayOf(sessionId), this, false, 561, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<MutableList<IMessage>>
        }
        AppMethodBeat.i(136101)

        val observable = Flowable.create(SessionImageSource(sessionId), BackpressureStrategy.BUFFER)

        AppMethodBeat.o(136101)
        return observable
    }

    class SessionImageSource(private val sessionId: String) : FlowableOnSubscribe<MutableList<IMessage>> {

        override fun subscribe(emitter: FlowableEmitter<MutableList<IMessage>>) {
            val patchResult = PatchDispatcher.dispatch(arrayOf(emitter), this, false, 560, 0)
            if (patchResult.isSupported) {
                return
            }
            AppMethodBeat.i(136072)

            IMService.getInstance().getMessageService().queryMessageListByType(sessionId, MsgTypeEnum.image.value, SessionImageCallback(emitter))

            AppMethodBeat.o(136072)
        }

        /**
         * A successful answer emits one list followed by onComplete; failures become an error.
         * Every branch checks isCancelled first, so nothing is pushed after the subscriber has
         * cancelled.
         */
        class SessionImageCallback(private val emitter: FlowableEmitter<MutableList<IMessage>>) : ResultCallback<List<IMessage>> {

            override fun onSuccess(param: List<IMessage>?) {
                val patchResult = PatchDispatcher.dispatch(arrayOf(param), this, false, 559, 0)
                if (patchResult.isSupported) {
                    return
                }
                AppMethodBeat.i(136050)

                if (!emitter.isCancelled) {
                    // A null result becomes an empty list, so loadSessionImages posts index 0 with
                    // an empty list instead of taking its error path.
                    emitter.onNext((param ?: emptyList()).toMutableList())
                    emitter.onComplete()
                }

                AppMethodBeat.o(136050)
            }

            override fun onFailed(code: Int) {
                val patchResult = PatchDispatcher.dispatch(arrayOf(code), this, false, 559, 1)
                if (patchResult.isSupported) {
                    return
                }
                AppMethodBeat.i(136055)

                if (!emitter.isCancelled) {
                    // The failure code survives only in the message text, e.g. code 500 gives
                    // "Code:500".
                    emitter.onError(Exception("Code:$code"))
                }

                AppMethodBeat.o(136055)
            }

            override fun onException(exception: Throwable?) {
                val patchResult = PatchDispatcher.dispatch(arrayOf(exception), this, false, 559, 2)
                if (patchResult.isSupported) {
                    return
                }
                AppMethodBeat.i(136058)

                if (!emitter.isCancelled) {
                    emitter.onError(exception ?: Exception("query failed"))
                }

                AppMethodBeat.o(136058)
            }
        }
    }

    /**
     * Maps a PreviewInfo to a one-item Flowable of the fetched File. uri is tried first through
     * fetchFileFromUri, then the URL from getUrl through fetchFileFromUrl, and null is returned
     * when neither is available. The fetch runs inside apply, so it blocks whichever thread calls
     * it.
     */
    object PreviewFileMapper : Function<PreviewInfo, Flowable<File>?> {

        init {
            AppMethodBeat.i(136036)
            AppMethodBeat.o(136036)
        }

        @Throws(InterruptedException::class, ExecutionException::class)
        override fun apply(previewInfo: PreviewInfo): Flowable<File>? {
            val patchResult = PatchDispatcher.dispatch(arrayOf(previewInfo), this, false, 556, 0)
            if (patchResult.isSupported) {
                return patchResult.result as Flowable<File>?
            }
            AppMethodBeat.i(136033)

            if (previewInfo.uri != null) {
                val filePath = ImageFileFetcher.fetchFileFromUri(previewInfo.uri!!)

                AppMethodBeat.o(136033)
                return Flowable.just(filePath)
            }

            val previewUrl = previewInfo.getUrl()
            if (!previewUrl.isNullOrEmpty()) {
                val filePath = ImageFileFetcher.fetchFileFromUrl(previewUrl)

                AppMethodBeat.o(136033)
                return Flowable.just(filePath)
            }

            AppMethodBeat.o(136033)
            return null
        }
    }
}
