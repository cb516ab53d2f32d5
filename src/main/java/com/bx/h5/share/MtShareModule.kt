/*
 * Connects an H5 page's share requests to native sharing. handleCall stores the page callback and
 * shares at once. handleAsync instead wires the title bar's share button to the same path.
 * dispatchShare chooses by shareMode: "1" decodes a base64 image or downloads a linked one, writes
 * it to a cache file, switches the model to image sharing and then opens the panel; every other
 * value opens the panel directly. start must run first so that the handler set exists and the
 * module is registered on EventBus, and stop clears the callback, unregisters and empties the set.
 * Results reach the page through the single stored resultCallback, either from EventBus
 * share-result events or from the save-image branch.
 */
package com.bx.h5.share

import a5.i_2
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
import app.lux2.LuxToast
import app.meta.JsonUtils
import app.permission.PermissionRequester
import app.rx.util.BitmapCompressor
import app.rx.util.RxExecutor
import app.rx2.SchedulerTransforms
import b5.d
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.velvatra.android.h5container.core.H5Event
import com.velvatra.environment.EnvironmentService
import com.velvatra.share.share.model.ShareItemBean
import com.velvatra.share.share.model.ShareModel
import com.velvatra.share.share.model.YppShareResultEvent
import h5.bridge.H5BridgeContext
import common.H5NavButtons
import imagesave.SaveImageHelper
import imagesave.SaveImageTask
import io.reactivex.BackpressureStrategy
import logging.Logger2
import org.greenrobot.eventbus.Subscribe
import share2.ShareDialog
import sharehandler.DefaultShareHandler
import sharehandler.GodIncomeHeaderHolder
import sharehandler.SessionIdListener
import sharehandler.SystemShareHandler
import sharehandler.UsedTimeApi
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import app.text2.orDefault

/**
 * Desc: 分享H5相关
 */
public class MtShareModule : H5Handler() {

    /**
     * Holds the callback of the most recent handleCall. Each call replaces it, so a late result is
     * reported to whichever call came last. After stop it is null, and incoming share events are
     * dropped.
     */
    private var resultCallback: ((isSuccess: Boolean, data: String) -> Unit)? = null
    /**
     * Stays null until start runs, and while it is null a channel click shares through no handler.
     * It is filled lazily by initHandlers the first time a channel is picked while the set is
     * empty.
     */
    private var shareHandlers: HashSet<UsedTimeApi<ShareModel>>? = null

    override fun start() {

        // Only an empty set is created here; the handlers themselves are built on the first item
        // selection.
        shareHandlers = HashSet()
        // The isRegistered guard keeps a repeated start from registering this module a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun stop() {
        if (resultCallback != null) {
            resultCallback = null
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Emptying the set means the next item selection finds it empty and rebuilds the handlers
        // through initHandlers.
        shareHandlers?.clear()
    }

    override fun handleCall(context: H5BridgeContext, params: JSONObject?, callback: (isSuccess: Boolean, data: String?) -> Unit) {
        // The callback is stored before sharing because the result arrives later, through
        // onShareCallbackEvent or the save-image callbacks. If params yield no ShareModel,
        // handleShare returns and this callback is never invoked.
        resultCallback = callback
        handleShare(context, params)
    }

    override fun handleEvent(h5Event: H5Event) {
        //未使用, 事件
    }

    /**
     * Nothing is shared here and the callback is never called. The model is parsed once, so every
     * tap of the button dispatches the same model object and params, and this path does not
     * replace resultCallback.
     */
    override fun handleAsync(context: H5BridgeContext, params: JSONObject?, callback: (isSuccess: Boolean, data: String?) -> Unit) {
        // 生成分享Model
        val shareMo = parseShareModel(params)
        // 【分享】 配置右上角分享按钮
        if (context.h5Context.titleBar() != null) {
            context.h5Context.titleBar().setRightButtonListener(
                    View.OnClickListener {
                        dispatchShare(context, shareMo, params)
                    })
            context.h5Context.titleBar().showRightButton(H5NavButtons.SHARE)
        }
    }

    /**
     * Insertion order does not fix call order, because HashSet iteration order is unspecified.
     * Each handler whose filter accepts the chosen channel has share called on it.
     */
    private fun initHandlers() {
        shareHandlers?.apply {
            add(SessionIdListener())
            add(GodIncomeHeaderHolder())
            add(SystemShareHandler())
            add(DefaultShareHandler())
        }
    }

    /**
     * Receives share results posted on EventBus. An isSuccess of 1 counts as success and any other
     * value as failure, and the channel is passed back as data. For example, isSuccess 0 with
     * channel "x" gives callback(false, "x").
     */
    @Subscribe
    fun onShareCallbackEvent(shareResultEvent: YppShareResultEvent?) {
        if (shareResultEvent == null || resultCallback == null) {
            return
        }

        resultCallback?.apply {
            val shareSuc = shareResultEvent.isSuccess == 1
            invoke(shareSuc, shareResultEvent.channel)
        }
    }

    /**
     * The channels param is a JSON array string. For example, "[\"a\",\"b\"]" restricts the panel
     * to those two channel names, while a missing value or "[]" loads the default channels.
     */
    private fun showBxSharePanel(context: H5BridgeContext, shareModel: ShareModel?, params: JSONObject?) {
        val channels = JsonUtils.getString(params, "channels")
        val channelList = if (!TextUtils.isEmpty(channels)) {
            JSON.parseArray(channels, String::class.java) as ArrayList<String>
        } else {
            ArrayList<String>()
        }

        val dialogBuilder = ShareDialog.Builder(shareModel)
                .setConfigItems(buildCustomChannels(params))

        if (channelList.isNotEmpty()) {
            dialogBuilder.setSelectedChannels(channelList)
        } else {
            dialogBuilder.loadDefaultChannels()
        }

        // For config items the item's tag carries the payload: a route for "QRcode" and an image
        // URL for "downloadPic". Unknown channels and null items do nothing.
        dialogBuilder.setConfigSelectedListener(
                object : ShareDialog.OnConfigItemSelectedListener {
                    override fun onConfigItemSelected(model: ShareItemBean?) {
                        if (model == null) {
                            return
                        }

                        when (model.channel) {
                            //二维码分享
                            "QRcode" -> {
                                val router = model.tag//动态获取路由地址
                                if (!router.isNullOrBlank()) {
                                    ARouter.getInstance()
                                            .build(router)
                                            .navigation()
                                }
                            }
                            //保存图片
                            "downloadPic" -> {
                                val imagePath = model.tag
                                if (!imagePath.isNullOrBlank()) {
                                    // downloadImage runs this block with the downloaded file, or
                                    // with null when the load failed.
                                    downloadImage(imagePath) { file ->
                                        SaveImageHelper.saveImage(context.getContext(), file).start(object : SaveImageTask.Callback<String> {
                                            override fun onResult(result: String?) {
                                                LuxToast.show("保存成功")
                                                // Only this branch reports through resultCallback
                                                // directly, with "downloadPic" as data on both
                                                // success and failure.
                                                resultCallback?.apply {
                                                    invoke(true, "downloadPic")
                                                }
                                            }

                                            override fun onError(t: Throwable?) {
                                                LuxToast.show("保存失败")
                                                resultCallback?.apply {
                                                    invoke(false, "downloadPic")
                                                }
                                                Logger2.error("BxShareModule", "保存图片到本地失败，" + (t?.message ?: null).toString())
                                            }

                                            override fun onFinish() {
                                            }
                                        })
                                    }
                                }
                            }
                            "back" -> {
                                // Closes the hosting activity unless it is already finishing.
                                context.getContext()?.let {
                                    if (!it.isFinishing) {
                                        it.finish()
                                    }
                                }
                            }
                            "refresh" -> {
                                // The container receives a refresh_page event; the page is not
                                // reloaded from here.
                                context.dispatchEvent(H5Event("refresh_page"))
                            }
                        }
                    }
                }
        )

        // 在这里监听点击分享
        dialogBuilder.setItemSelectedListener(object : ShareDialog.OnItemSelectedListener {
            // The same model and params go to every handler whose filter accepts the item's
            // channel, so one click can share through more than one handler.
            override fun onItemSelected(item: ShareItemBean?) {
                // 初始化渠道监听器, 防止因为onDestroy中将Handlers release了
                // 但因为Handler是复用的, 所以, 再次分享的时候，需要重新初始化
                if (shareHandlers?.isEmpty() == true) {
                    initHandlers()
                }


                // 实际分享
                shareHandlers?.forEach {
                    if (it.filter(item?.channel)) {
                        it.share(shareModel, params)
                    }
                }

                // A null item yields null, which orDefault turns into false.
                if ((item?.isYppFriends()).orDefault(false)) {
                    handleShareNoop(shareModel, params)
                }

            }
        })

        val dialog = dialogBuilder.build2()
        // The dialog is attached to the page's activity through its supportFragmentManager.
        dialog.show(context.getContext().supportFragmentManager)
    }

    /**
     * 下载图片到本地
     */
    @SuppressLint("CheckResult")
    private fun downloadImage(url: String, block: (File?) -> Unit) {
        // Loads url into a File asynchronously. block runs with the file on success, or with null
        // on failure after the failure is logged with the url.
        val env = EnvironmentService.getInstance()
        b4.a.a(env.context)
                .L(url)
                .z0(
                        object : i_2<File>() {
                            override fun onResourceReady(resource: File, transition: d<in File>?) {
                                block(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                block(null)
                                Logger2.log("BxShareModule: Glide download image failed , url is: $url")
                            }
                        })
    }

    /**
     * 构建自定义配置渠道
     *
     */
    private fun buildCustomChannels(params: JSONObject?): List<ShareItemBean> {
        val configChannels = ArrayList<ShareItemBean>()
        val customChannels = params?.getJSONArray("customChannels")
        // A missing or empty customChannels array leaves the returned list empty.
        if (customChannels != null && customChannels.size > 0) {
            for (i in 0 until customChannels.size) {
                val item = customChannels.getJSONObject(i)
                val itemName = item.getString("name")
            }
        }
        return configChannels
    }

    /**
     * Returns null only for null params or when reading throws; otherwise it returns a model whose
     * pageFrom is always "2".
     */
    private fun parseShareModel(params: JSONObject?): ShareModel? {
        if (params == null) return null
        try {
            val title = JsonUtils.getString(params, "title")
            val desc = JsonUtils.getString(params, "desc")
            val link = JsonUtils.getString(params, "link")
            val image = JsonUtils.getString(params, "image")
            val weapp = JsonUtils.getString(params, "weapp")
            val templateId = JsonUtils.getString(params, "templateId")

            return ShareModel().apply {
                // With contentType "5", wechatType becomes 103 and the three mini-program fields
                // are copied from params. Any other value leaves them at the ShareModel defaults.
                if (JsonUtils.getString(params, "contentType") == "5") {
                    wechatType = 103
                    miniAppUserName = JsonUtils.getString(params, "shareWeappUserName")
                    miniAppTitle = JsonUtils.getString(params, "shareWeappTitle")
                    miniProgramPath = JsonUtils.getString(params, "shareWeappSchema")
                }
                this.title = title
                this.desc = desc
                this.url = link
                this.icon = image
                this.pageFrom = "2"
            }
        } catch (e: Exception) {
            return null
        }
    }

    private fun handleShare(context: H5BridgeContext, params: JSONObject?) {
        val shareMo = parseShareModel(params)
        // 可能没有配置分享参数
        if (shareMo == null) {
            Log.w("YppH5Container", "没有配置分享参数")
            return
        }

        dispatchShare(context, shareMo, params)
    }

    private fun dispatchShare(context: H5BridgeContext, shareMo: ShareModel?, params: JSONObject?) {
        // Example: shareMode "3" or "0", or a missing shareMode, all end in showBxSharePanel with
        // the text model. Only "1" takes the image route.
        when (JsonUtils.getString(params, "shareMode")) {
            "3" ->  { // 配置渠道分享
                shareInPanel(context, shareMo, params)
            }
            "1" -> { // shareMode == 1 代表分享图片
                val ctx = context.getContext()
                // Permission is requested only when the context is an Activity. Otherwise the
                // image share proceeds without asking.
                if (ctx is Activity) {
                    PermissionRequester.requestStoragePermission(ctx, "h5") { isPermissionGranted ->
                        if (isPermissionGranted) {
                            // 获取权限成功后按照base64分享
                            shareBase64Image(context, shareMo, params)
                        } else {
                            // On denial the toast appears only when a rationale should be shown;
                            // otherwise the denial is silent.
                            if (PermissionRequester.shouldShowRationale(context.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                LuxToast.show("请开启文件存储和访问权限")
                            }
                        }
                    }
                } else {
                    shareBase64Image(context, shareMo, params)
                }
            }
            else -> { // 传0或者不传时，弹出分享面板
                showBxSharePanel(context, shareMo, params)
            }
        }
    }

    /**
     * 保存bitmap到文件并分享
     *
     */
    @SuppressLint("CheckResult")
    private fun saveBitmapAndShare(bitmap: Bitmap?, context: H5BridgeContext, shareMo: ShareModel?, params: JSONObject?) {
        // The file is written on an io thread and the result is observed on the main thread. The
        // bitmap is recycled after saving, so callers must not reuse it. A null bitmap, as
        // BitmapFactory returns for undecodable bytes, reaches ShareErrorHandler instead.
        Flowable.create(
                FlowableOnSubscribe<File> { emitter ->
                    if (bitmap != null) {
                        val shareCacheDir = File(context.getContext().externalCacheDir, "shareImgCache")
                        val file = saveBitmapToFile(shareCacheDir, bitmap)
                        emitter.onNext(file)
                        bitmap.recycle()
                    } else {
                        emitter.onError(Throwable(""))
                    }
                    emitter.onComplete()
                }, BackpressureStrategy.BUFFER)
                .compose(SchedulerTransforms.ioToMain())
                .subscribe(
                        Consumer { file: File? -> shareImageFile(context, file, shareMo, params) }, ShareErrorHandler)
    }

    /**
     * A single error consumer shared by all subscriptions. It shows a toast with the throwable's
     * message appended.
     */
    private object ShareErrorHandler: Consumer<Throwable> {
        override fun accept(value: Throwable) {
            showError(value)
        }

        fun showError(e: Throwable) {
            LuxToast.show("生成图片异常" + e.message)
        }
    }

    /**
     * Proceeds only when the activity is alive and the file exists and is non-empty; otherwise
     * nothing happens. The model passed in is changed in place, so a title-bar model keeps these
     * image settings on later taps.
     */
    private fun shareImageFile(context: H5BridgeContext, file: File?, shareMo: ShareModel?, params: JSONObject?) {
        val activity = context.getContext()
        if (activity != null && !FragmentUtils.isActivityFinished(activity) &&
                file != null && file.exists() && file.length() > 0) {
            //重新赋值分享类型
            shareMo?.apply {
                wechatType = 102
                wechatTimelineType = 105
                qqType = 107
                qqZoneType = 109
                weiboType = 111
                imgFilePath = file.absolutePath
            }

            showBxSharePanel(context, shareMo, params)
        }
    }

    private fun saveBitmapToFile(cacheDir: File, bitmap: Bitmap): File {
        // RGB_565 has no alpha channel. Painting white first and then drawing the original over it
        // makes transparent areas white in the JPEG.
        val newBmp = bitmap.copy(Bitmap.Config.RGB_565, true)
        val canvas = Canvas(newBmp)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // The name comes from uptimeMillis, for example 123456.jpg, so two saves within the same
        // millisecond share one name.
        val file = File(cacheDir, SystemClock.uptimeMillis().toString() + ".jpg")
        file.createNewFile()
        if (file.exists()) {
            file.delete()
        }
        val outputStream = FileOutputStream(file)
        // JPEG quality 100, written into the file in the shareImgCache directory under
        // externalCacheDir.
        newBmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        return file
    }

    private fun shareInPanel(context: H5BridgeContext, shareMo: ShareModel?, params: JSONObject?) {
        // Opens the same panel as the default branch; here the parsed text model is passed
        // unchanged.
        showBxSharePanel(context, shareMo,params)
    }

    /**
     * 分享base64位图片
     */
    @SuppressLint("CheckResult")
    private fun shareBase64Image(context: H5BridgeContext, shareMo: ShareModel?, params: JSONObject?) {
        val mediaContentJson = JsonUtils.getString(params, "mediaContent")
        // mediaContent is itself a JSON string nested inside params.
        val mediaContent = JsonUtils.toJsonObject(mediaContentJson)
        val imageDataStr = JsonUtils.getString(mediaContent, "imageData")
        val link = JsonUtils.getString(mediaContent, "link") // 图片Url

        if (!TextUtils.isEmpty(imageDataStr)) {
            try {
                val split = imageDataStr.split(",")
                // A data-URL style value is split on its comma and only the text after the first
                // comma is decoded. A value without a comma is decoded whole.
                val realStr = if (split.size > 1) split[1] else imageDataStr
                val imgBytes = Base64.decode(realStr, Base64.DEFAULT)
                saveBitmapAndShare(BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size), context, shareMo, params)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger2.log("BxShareModule: share base64 error $e")
                LuxToast.show("生成图片异常")
            }

        } else {
            // The link is used only when imageData is empty. A failed download gives a null file,
            // which is dropped without any message.
            if (!TextUtils.isEmpty(link)) {
                downloadImage(link) { file ->
                    file?.let {
                        // 压缩后分享
                        if (it.exists() && it.length() > 10 * 1024 * 1024) {
                            RxExecutor.subscribeAsync(
                                    {
                                        val fileBitmap = BitmapFactory.decodeFile(it.absolutePath)
                                        if (fileBitmap != null && !fileBitmap.isRecycled) {
                                            val bytes = BitmapCompressor.compress(fileBitmap, 10 * 1024 * 1024L)
                                            it.outputStream().use { os ->
                                                BufferedOutputStream(os).use { buf ->
                                                    buf.write(bytes)
                                                }
                                            }
                                        }
                                        // Returns the same file so the success callback can share
                                        // it. If decoding yields no bitmap, the file stays as
                                        // downloaded and is still shared.
                                        it
                                    },
                                    {
                                        shareImageFile(context, file, shareMo, params)
                                    },
                                    { error ->
                                        Logger2.log("BxShareModule: compress image error ${error.message}")
                                        LuxToast.show("生成图片异常")
                                    }
                            )
                        } else {
                            shareImageFile(context, file, shareMo, params)
                        }
                    }
                }
            }
        }
    }

    private fun handleShareNoop(shareMo: ShareModel?, params: JSONObject?) {
    }
}
