/*
 * Connects an H5 page's share request to a native share dialog. handleCall stores the page's
 * callback and shares right away, while handleAsync adds a title-bar share button that runs the
 * same flow when tapped. Both paths go through shareByMode, which either opens the dialog directly
 * or first turns mediaContent (Base64 image data or an image link) into a local file and then
 * opens the dialog with image-share fields set. start must run first so the handler set exists and
 * the module is registered on EventHub, which relays YppShareResultEvent results to the stored
 * callback. stop drops the callback, unregisters the module and empties the handlers.
 */
package share.h5

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import app.bridge.H5Handler
import app.fragments.FragmentUtils
import io.reactivex.functions.Consumer
import app.image2.RequestManagers
import app.lux2.LuxToast
import app.meta.JsonUtils
import app.permission.PermissionRequester
import app.rx.util.ImageCompressor
import app.rx.util.RxExecutor
import app.rx2.SchedulerTransforms
import bus.EventHub
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.h5container.core.H5Event
import com.velvatra.environment.EnvironmentService
import com.velvatra.share.share.model.ShareItemBean
import com.velvatra.share.share.model.ShareModel
import com.velvatra.share.share.model.YppShareResultEvent
import h5.bridge.H5BridgeContext
import h5.nav.H5NavButtons
import imageload.target.BaseTarget
import imageload.transition.ResourceTransition
import io.reactivex.BackpressureStrategy
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import logging.Logger2
import media.AudioAuxHolder
import media.GallerySaver
import org.greenrobot.eventbus.Subscribe
import reactive.EmitterSource
import reactive.Observable2
import share2.ShareDialog
import app.text2.orDefault

class ShareModule : H5Handler() {

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_DESC = "desc"
        const val KEY_LINK = "link"
        const val KEY_IMAGE = "image"
        const val KEY_CHANNEL = "channels"
        const val KEY_CONTENT_TYPE = "contentType"
        const val KEY_WEAPP_TYPE = "shareWeappUserName"
        const val KEY_WEAPP_TITLE = "shareWeappTitle"
        const val KEY_WEAPP_SCHEMA = "shareWeappSchema"
        const val KEY_WEAPP_TEMPLATE = "templateId"
        const val KEY_WEAPP = "weapp"

        // H5 配置的分享模式：1 分享媒体内容(图片)，其他弹出分享面板
        const val KEY_SHARE_MODE = "shareMode"
        const val KEY_MEDIA_CONTENT = "mediaContent"
    }

    /**
     * Null until start creates it, and while it is null, item selections skip handler dispatch
     * entirely because of the safe call. It is filled on the first share-item selection and
     * emptied by stop.
     */
    private var handlers: HashSet<SessionEventManager<ShareModel>>? = null

    // H5回调函数
    private var resultCallback: ((success: Boolean, msg: String) -> Unit)? = null

    /**
     * Creating the set here is what lets onItemSelected dispatch to handlers later. The
     * isRegistered check stops a repeated start from registering the module twice.
     */
    override fun start() {
        handlers = HashSet()
        if (!EventHub.getDefault().isRegistered(this)) {
            EventHub.getDefault().register(this)
        }
    }

    /**
     * After this, EventHub results are no longer delivered, and pending dialog or save callbacks
     * that read resultCallback find it null and do nothing.
     */
    override fun stop() {
        if (resultCallback != null) {
            resultCallback = null
        }
        if (EventHub.getDefault().isRegistered(this)) {
            EventHub.getDefault().unregister(this)
        }
        handlers?.clear()
    }

    /**
     * Nothing is shared now: the model is built once from these params and captured by the button
     * listener, so every tap shares the params as they were at this call. If the container has no
     * title bar, nothing happens.
     */
    override fun handleAsync(
        context: H5BridgeContext,
        params: JSONObject?,
        callback: (success: Boolean, msg: String) -> Unit
    ) {

        val model = buildShareModel(params)
        val h5Container = context.h5Context
        if (h5Container.titleBar != null) {
            // 右上角按钮
            h5Container.titleBar.setRightButtonListener(View.OnClickListener {
                shareByMode(context, model, params)
            })
            h5Container.titleBar.setRightButton(H5NavButtons.SHARE)
        }
    }

    /**
     * The callback must be stored before sharing because results arrive later, through
     * onShareCallbackEvent or the downloadPic save, and both read resultCallback. A later call
     * replaces it, so only the most recent page call gets an answer.
     */
    override fun handleCall(
        context: H5BridgeContext,
        params: JSONObject?,
        callback: (success: Boolean, msg: String) -> Unit
    ) {
        resultCallback = callback
        startShare(context, params)
    }

    override fun handleEvent(h5Event: H5Event) {
        // ignore
    }

    /**
     * Called only while the set is empty, so the four handlers are added once per start/stop
     * cycle.
     */
    private fun initHandlers() {
        handlers?.add(UsedTimeApi())
        handlers?.add(GodIncomeHeaderHolder())
        handlers?.add(ShareLogEventHandler())
        handlers?.add(ShareTrackEventHandler())
    }

    /**
     * shareModel may be null here, as handleAsync passes it unchecked. channels is a JSON array
     * string, and a two-element array gives a two-element list for setSelectedChannels. A missing
     * or empty value falls back to loadDefaultChannels.
     */
    fun showShareDialog(context: H5BridgeContext, shareModel: ShareModel?, params: JSONObject?) {
        val channels = JsonUtils.getString(params, KEY_CHANNEL)
        var chs = arrayListOf<String>()
        if (!TextUtils.isEmpty(channels)) {
            // The array items are read as strings, and the result is cast so it fits the ArrayList
            // type of chs.
            chs = JSON.parseArray(channels, String::class.java) as ArrayList<String>
        }

        val shareDialogBuilder = ShareDialog.Builder(shareModel)
            .setConfigItems(parseCustomChannels(params))
        if (chs.isNotEmpty()) shareDialogBuilder.setSelectedChannels(chs) else shareDialogBuilder.loadDefaultChannels()
        // Config items are page actions, not share targets. They are matched by the exact channel
        // strings refresh, back, QRcode and downloadPic, and any other channel is ignored.
        shareDialogBuilder.setConfigSelectedListener(object : ShareDialog.OnConfigItemSelectedListener {
                override fun onConfigItemSelected(bean: ShareItemBean?) {
                    bean?.channel?.let {
                        when (it) {
                            "refresh" -> {
                                // The page gets a refresh_page event through the bridge context.
                                context.dispatchEvent(H5Event("refresh_page"))
                            }

                            "back" -> {
                                val activity = context.context
                                // The isFinishing check avoids calling finish on an activity that
                                // is already closing.
                                if (activity != null && !activity.isFinishing()) {
                                    activity.finish()
                                }
                            }

                            "QRcode" -> {    //跳转二维码
                                // The tag holds the router path. A null or blank tag returns from
                                // the listener without navigating.
                                val url = bean.tag
                                if (url == null || url.isBlank()) {
                                    return
                                }
                                ARouter.getInstance().build(url).navigation()
                            }

                            "downloadPic" -> {
                                //保存图片到本地
                                val url = bean.tag
                                if (url == null || url.isBlank()) {
                                    return
                                }
                                // The downloaded File, or null if loading failed, is passed to
                                // GallerySaver. Success and error both answer the page through
                                // resultCallback, with downloadPic as the message.
                                loadImage(url) {
                                    GallerySaver.save(context.context, it)
                                        .execute(object : AudioAuxHolder.Callback<String> {
                                            override fun onResult(
                                                msg: String?
                                            ) {
                                                LuxToast.showIcon("保存成功")
                                                resultCallback?.invoke(true, "downloadPic")
                                            }

                                            override fun onError(
                                                e: Throwable?
                                            ) {
                                                LuxToast.showIcon("保存失败")
                                                resultCallback?.invoke(false, "downloadPic")
                                                Logger2.logWithTag(
                                                    "BxShareModule",
                                                    "保存图片到本地失败，${e?.message}"
                                                )
                                            }

                                            override fun onFinish() {
                                            }
                                        })
                                }

                            }

                        }
                    }
                }
            })

        shareDialogBuilder
            .setItemSelectedListener(object : ShareDialog.OnItemSelectedListener {
                // Each handler whose filter accepts the selected channel gets the same model and
                // params. A null bean sends a null channel to filter.
                override fun onItemSelected(bean: ShareItemBean?) {
                    handlers?.let { handlers ->
                        if (handlers.isEmpty()) {
                            initHandlers()
                        }

                        for (handler in handlers) {
                            if (handler.filter(bean?.channel)) {
                                handler.handle(shareModel, params)
                            }
                        }
                    }
                    // orDefault(false) treats a null bean or a null flag as not a Ypp-friends
                    // item, so shareNoop runs only for an explicit true.
                    if (bean?.isYppFriends.orDefault(false)) {
                        shareNoop(shareModel, params)
                    }
                }
            })
        val shareDialog = shareDialogBuilder.build2()
        val act = context.context
        shareDialog.show(act.supportFragmentManager)
    }

    /**
     * EventHub delivers this only while the module is registered. An isSuccess of 1 maps to true
     * and any other value to false, and the event's channel becomes the message.
     */
    @Subscribe
    fun onShareCallbackEvent(shareResultEvent: YppShareResultEvent?) {
        if (shareResultEvent != null && resultCallback != null) {
            resultCallback?.invoke(
                shareResultEvent.isSuccess == 1,
                shareResultEvent.channel
            )
        }
    }

    /**
     * Loads the url as a File through the image library. The block gets the file, or null on
     * failure, through ImageDownloadTarget.
     */
    @SuppressLint("CheckResult")
    private fun loadImage(url: String, block: (File?) -> Unit) {
        RequestManagers.with(EnvironmentService.getInstance().context)
            .load(url)
            .into(ImageDownloadTarget(block, url))
    }

    private fun parseCustomChannels(params: JSONObject?): List<ShareItemBean> {
        val items = arrayListOf<ShareItemBean>()

        // getJSONArray yields null when the key is absent, and then the empty list is returned.
        val array = params?.getJSONArray("customChannels")
        if (array != null && array.size > 0) {
            for (i in 0 until array.size) {
                val obj = array.getJSONObject(i)
                // 自定义渠道只读取名称，暂不加入列表
                val channel = obj.getString("name")
            }
        }
        return items
    }

    /**
     * Turns the image library's two target callbacks into one block. Success passes the downloaded
     * file, and failure passes null after logging the url, so every caller must handle null.
     */
    class ImageDownloadTarget(
        private val block: (File?) -> Unit,
        private val url: String
    ) : BaseTarget<File>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            block(null)
            Logger2.log("BxShareModule: Glide download image failed , url is: $url")
        }

        override fun onResourceReady(resource: File, transition: ResourceTransition<in File>?) {
            block(resource)
        }
    }

    /**
     * Returns null only for null params. shareModel is assigned before its fields are set, so an
     * exception while reading fields returns the model as filled so far, not null. The empty catch
     * means parse errors never reach the page.
     */
    private fun buildShareModel(params: JSONObject?): ShareModel? {
        // 设置分享内容
        if (params == null) {
            return null
        }
        var shareModel: ShareModel? = null
        try {
            val shareTitle = JsonUtils.getString(params, KEY_TITLE)
            val shareDesc = JsonUtils.getString(params, KEY_DESC)
            val shareLink = JsonUtils.getString(params, KEY_LINK)
            val shareImg = JsonUtils.getString(params, KEY_IMAGE)
            val weapp = JsonUtils.getString(params, KEY_WEAPP)
            val weappTemplate = JsonUtils.getString(params, KEY_WEAPP_TEMPLATE)

            val model = ShareModel()
            shareModel = model
            val contentType = JsonUtils.getString(params, KEY_CONTENT_TYPE)
            // Only the string "5" switches to mini-program sharing. The mini-program user name,
            // title and path then come from the shareWeapp* keys, and any other value leaves them
            // unset.
            if (contentType == "5") {
                model.wechatType = 103 // weapp

                val weappName = JsonUtils.getString(params, KEY_WEAPP_TYPE)
                val weappTitle = JsonUtils.getString(params, KEY_WEAPP_TITLE)
                val weappSchema = JsonUtils.getString(params, KEY_WEAPP_SCHEMA)
                model.miniAppUserName = weappName
                model.miniAppTitle = weappTitle
                model.miniProgramPath = weappSchema
            }
            model.title = shareTitle
            model.desc = shareDesc
            model.url = shareLink
            model.icon = shareImg
            model.pageFrom = "2"
        } catch (e: Exception) {
        }
        return shareModel
    }

    /**
     * Unlike handleAsync, a null model stops here with only a log warning, so the page's callback
     * is never invoked.
     */
    private fun startShare(context: H5BridgeContext, params: JSONObject?) {

        val shareModel = buildShareModel(params)
        if (shareModel == null) {
            Log.w(
                "YppH5Container",
                "没有配置分享参数"
            )
            return
        }
        shareByMode(context, shareModel, params)
    }

    // 根据 shareMode 选择分享方式
    private fun shareByMode(
        context: H5BridgeContext,
        shareModel: ShareModel?,
        params: JSONObject?
    ) {
        // The mode is read as a string: "1" shares media content, "3" goes to showShareDialogAlt,
        // and any other value, including a missing one, opens the plain dialog.
        val shareMode = JsonUtils.getString(params, KEY_SHARE_MODE)
        when (shareMode) {
            "1" -> {
                // Storage permission is requested only when the host is an Activity; otherwise
                // media sharing goes ahead without asking. When permission is denied, a toast
                // appears only if a rationale can be shown, and nothing else happens.
                if (context.context is Activity) {//分享媒体内容,申请存储权限
                    PermissionRequester
                        .requestStoragePermission(context.context, "h5") { isGrant ->
                            if (isGrant) {
                                shareMediaContent(context, shareModel, params)
                            } else {
                                if (PermissionRequester.shouldShowRationale(
                                        context.context,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                ) {
                                    LuxToast.showIcon("请开启文件存储和访问权限")
                                }
                            }
                        }
                } else {
                    shareMediaContent(context, shareModel, params)
                }
            }

            "3" -> {
                showShareDialogAlt(context, shareModel, params)
            }

            else -> showShareDialog(context, shareModel, params)
        }
    }

    /**
     * Mode "3" currently opens the same dialog as the default branch.
     */
    private fun showShareDialogAlt(
        context: H5BridgeContext,
        shareModel: ShareModel?,
        params: JSONObject?
    ) {
        showShareDialog(context, shareModel, params)
    }

    /***
     *  1. H5上传base64字符串
     *  2. 或者H5上传link链接，Native需要下载图片处理
     */
    @SuppressLint("CheckResult")
    private fun shareMediaContent(
        context: H5BridgeContext,
        shareModel: ShareModel?,
        params: JSONObject?
    ) {
        // mediaContent is itself a JSON string nested in params. imageData takes priority over
        // link, and if both are empty nothing happens.
        val mediaContent = JsonUtils.getString(params, KEY_MEDIA_CONTENT)
        val json = JsonUtils.toJsonObject(mediaContent)
        val imageData = JsonUtils.getString(json, "imageData")
        val link = JsonUtils.getString(json, "link")
        if (!TextUtils.isEmpty(imageData)) {
            try {
                // For "prefix,payload", the split gives two parts and only the second is decoded.
                // A bare Base64 string gives one part and is decoded whole.
                val datas: List<String> = imageData.split(",")
                // Base64 解码 image data
                val decode = Base64.decode(if (datas.size > 1) datas[1] else imageData, Base64.DEFAULT)
                // decodeByteArray returns null for unreadable bytes, and saveBitmapAndShare then
                // raises an error that ends in the ErrorConsumer toast.
                val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode?.size ?: 0)
                saveBitmapAndShare(bitmap, context, shareModel, params)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger2.log("BxShareModule: share base64 error ${e}")
                LuxToast.showIcon("生成图片异常")
            }
        } else if (!TextUtils.isEmpty(link)) {
            // A failed download gives a null file, and the flow ends without any message.
            loadImage(link) { imageFile ->
                if (imageFile != null) {
                    // 10 * 1024 * 1024 = 10,485,760 bytes. Files within this size are shared
                    // directly. Larger ones are decoded off the main thread, compressed with
                    // ImageCompressor toward maxSize, written over the same file and then shared.
                    val maxSize = 10 * 1024 * 1024L  //10M
                    if (!imageFile.exists() || imageFile.length() <= maxSize) {
                        shareImageFile(context, imageFile, shareModel, params)
                    } else {
                        RxExecutor.subscribeAsync(
                            {
                                val sourceBitmap =
                                    BitmapFactory.decodeFile(imageFile.absolutePath)
                                if (sourceBitmap != null && !sourceBitmap.isRecycled) {
                                    val target =
                                        ImageCompressor.compress(sourceBitmap, maxSize)
                                    imageFile.outputStream().use { outputStream ->
                                        BufferedOutputStream(outputStream).use {
                                            it.write(
                                                target
                                            )
                                        }
                                    }
                                }
                                // The file is returned even when decoding gave no bitmap, so the
                                // success branch still shares the uncompressed file.
                                imageFile
                            },
                            {
                                shareImageFile(context, imageFile, shareModel, params)
                            },
                            {
                                // A compression failure is only logged, and no dialog is shown.
                                Logger2.log("BxShareModule: compress image error ${it.message}")
                            }
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun saveBitmapAndShare(
        bitmap: Bitmap?,
        context: H5BridgeContext,
        shareModel: ShareModel?,
        params: JSONObject?
    ) {
        // ioToMain runs the save on an IO thread and delivers the file on the main thread for the
        // dialog. A null bitmap goes to onError and ends in the ErrorConsumer toast. The bitmap is
        // recycled after saving because only the file is needed from then on.
        Observable2.create(EmitterSource<File> { emitter ->
            if(bitmap!=null) {
                val dir = File(context.context.getExternalCacheDir(), "shareImgCache")
                emitter.onNext(saveBitmapToFile(dir, bitmap))
                bitmap.recycle()
            }else{
                emitter.onError(Throwable(""))
            }
            emitter.onComplete()
        }, BackpressureStrategy.BUFFER)
            .compose(SchedulerTransforms.ioToMain())
            .subscribe(
                {
                    shareImageFile(context, it, shareModel, params)
                }, ErrorConsumer
            )
    }

    /**
     * A single shared object, so every save failure shows the same toast with the throwable's
     * message appended.
     */
    object ErrorConsumer : Consumer<Throwable> {
        override fun accept(o: Throwable) {
            handleError(o)
        }

        private fun handleError(throwable: Throwable) {
            LuxToast.showIcon("生成图片异常" + throwable.message)
        }
    }

    /**
     * Does nothing if the host activity has finished or the file is missing or empty. Otherwise it
     * sets the type codes and imgFilePath on the model and reuses showShareDialog, so the dialog
     * shares the image file, not a link.
     */
    private fun shareImageFile(
        context: H5BridgeContext,
        file: File?,
        shareModel: ShareModel?,
        params: JSONObject?
    ) {
        val activity = context.context
        if (activity != null && !FragmentUtils.isActivityFinished(activity)) {
            if (file != null && file.exists() && file.length() > 0) {
                shareModel?.run {
                    wechatType = 102
                    wechatTimelineType = 105
                    qqType = 107
                    qqZoneType = 109
                    weiboType = 111
                    imgFilePath = file.absolutePath
                }
                showShareDialog(context, shareModel, params)
            }
        }
    }

    // 保存bitmap到本地文件,保存为jpg格式
    private fun saveBitmapToFile(cacheDir: File, bitmap: Bitmap): File {
        // The RGB_565 copy has no alpha. Painting white and then drawing the original on top gives
        // transparent areas a white background in the JPEG.
        val saveBitmap: Bitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
        val canvas = Canvas(saveBitmap)
        //白色背景
        canvas.drawColor(Color.WHITE)
        //添加原图
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        //保存路径
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // The name comes from uptimeMillis, for example 123456789.jpg inside shareImgCache.
        val fileName: String = SystemClock.uptimeMillis().toString() + ".jpg"
        val file = File(cacheDir, fileName)
        file.createNewFile()
        if (file.exists()) {
            file.delete() //删除
        }
        // use closes the stream after the write, even if compress throws. Quality 100 is the
        // highest JPEG quality.
        FileOutputStream(file).use { fos ->
            //采用压缩转档方法
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        }
        return file
    }


    private fun shareNoop(shareModel: ShareModel?, params: JSONObject?) {
        // 暂无额外处理
    }
}
