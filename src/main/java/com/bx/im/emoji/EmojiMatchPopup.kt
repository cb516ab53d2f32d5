/*
 * Shows a horizontal strip of emoji and sticker suggestions above an anchor view when the typed
 * tag matches stored keywords. show stores the anchor, listener, token and tag in companion state
 * and calls searchEmojis. That method queries the database on an IO thread and posts the matches
 * through the main-thread handler to showResults. showResults either refreshes the visible popup
 * or builds a new one with showForAnchor. The companion tag acts as the current search key: a
 * result whose search string no longer equals it is dropped. A four-second auto-dismiss message is
 * restarted on every result and touch, and calls clearAll when it fires.
 */
package com.bx.im.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bx.core.base.list.adapter.BXBaseAdapter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.R
import com.bx.im.data.BxImDataBase
import com.bx.im.data.EmojiSearch
import com.bx.im.resource.manager.IMEmojiManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.lux.utils.getDrawable as drawableOf
import app.im.emoji2.EmojiPopupListener
import app.im.emoji2.EmojiData
import adapter.LayoutItem
import app.text2.DensityUtils
import logging.Logger2
import track.Tracker
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/**
 * Each instance is one popup window; currentPopup refers to at most one of them, and the companion
 * keeps the state that outlives any single popup.
 */
@SuppressLint("ClickableViewAccessibility")
class EmojiMatchPopup(val context: Context) : PopupWindow(context) {

    companion object {
        private const val MSG_AUTO_DISMISS = 1
        private const val MSG_RESULTS = 2

        /**
         * showResults checks this to choose between updating a visible popup in place and creating
         * a new one.
         */
        var currentPopup: WeakReference<EmojiMatchPopup>? = null
        /**
         * Held weakly: if the anchor has been collected or is no longer attached, showResults
         * returns without showing anything.
         */
        var anchorRef: WeakReference<View>? = null
        /**
         * Every message goes to MessageCallback on the main looper, so results produced by the
         * background search reach the views on the main thread.
         */
        val handler: Handler by lazy {
            AppMethodBeat.i(150815)
            Handler(Looper.getMainLooper(), MessageCallback).also { AppMethodBeat.o(150815) }
        }
        var clickListenerRef: WeakReference<EmojiPopupListener>? = null
        /**
         * token and sessionType feed only the tracking calls; tag is the search string of the
         * latest show call.
         */
        var token: String? = null
        var tag: String? = null
        var sessionType: SessionTypeEnum? = null

        private fun reportSearchKeyword(keyword: String) {
            AppMethodBeat.i(150895)
            // Without a token nothing is reported, and only Normal sessions send the event;
            // ChatRoom and other types send nothing.
            if (token == null) {
                AppMethodBeat.o(150895)
                return
            }
            val params = LinkedHashMap<String, String?>()
            params["token"] = token
            params["keyword"] = keyword
            when (sessionType) {
                SessionTypeEnum.Normal -> {
                    Tracker.elementClick("PageId-A64HGF75", "ElementId-2CG53B89", params)
                }
                SessionTypeEnum.ChatRoom -> {}
                else -> {}
            }
            AppMethodBeat.o(150895)
        }

        /**
         * Types 0 and 4 need a tag whose bitmap IMEmojiManager can currently provide, type 2 needs
         * both an emojiId and a sticker URL, and every other type is rejected.
         */
        private fun isMatch(emojiSearch: EmojiSearch): Boolean {
            AppMethodBeat.i(150892)
            val result = when (emojiSearch.type) {
                0, 4 -> !emojiSearch.tag.isNullOrEmpty() && IMEmojiManager.getBitmap(emojiSearch.tag) != null
                2 -> !emojiSearch.emojiId.isNullOrEmpty() && !emojiSearch.stickerUrl.isNullOrEmpty()
                else -> false
            }
            AppMethodBeat.o(150892)
            return result
        }

        /**
         * Removing the pending message first means the popup closes 4000 ms after the last call,
         * not after the first.
         */
        fun scheduleAutoDismiss() {
            AppMethodBeat.i(150882)
            handler.removeMessages(MSG_AUTO_DISMISS)
            handler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS, 4000L)
            AppMethodBeat.o(150882)
        }

        @JvmStatic
        fun clearAll() {
            AppMethodBeat.i(150879)
            // This also drops result messages that were posted but not yet handled, so they cannot
            // reopen a popup that was just cleared.
            handler.removeCallbacksAndMessages(null)
            currentPopup?.get()?.dismiss()
            currentPopup?.clear()
            anchorRef?.clear()
            clickListenerRef?.clear()
            // With tag null, the tag == tagString check in any search still running fails, so that
            // search posts nothing.
            tag = null
            AppMethodBeat.o(150879)
        }

        fun trackKeywordClick(keyword: String?) {
            AppMethodBeat.i(150899)
            if (keyword == null) {
                AppMethodBeat.o(150899)
                return
            }
            // Like reportSearchKeyword, this needs a token and only sends for Normal sessions.
            if (token == null) {
                AppMethodBeat.o(150899)
                return
            }
            val params = LinkedHashMap<String, String?>()
            params["token"] = token
            params["keyword"] = keyword
            when (sessionType) {
                SessionTypeEnum.Normal -> {
                    Tracker.elementClick("PageId-A64HGF75", "ElementId-DFEFA536", params)
                }
                SessionTypeEnum.ChatRoom -> {}
                else -> {}
            }
            AppMethodBeat.o(150899)
        }

        fun showResults(data: List<EmojiData>?) {
            AppMethodBeat.i(150869)
            // A null or empty list closes everything, including the empty list searchEmojis posts
            // when nothing matched.
            if (data.isNullOrEmpty()) {
                clearAll()
                AppMethodBeat.o(150869)
                return
            }
            val anchor = anchorRef?.get() ?: run {
                AppMethodBeat.o(150869)
                return
            }
            if (!ViewCompat.isAttachedToWindow(anchor)) {
                AppMethodBeat.o(150869)
                return
            }
            val current = currentPopup?.get()
            // A popup that is still visible is reused: it gets the latest listener, items and tag,
            // and its dismiss countdown restarts.
            if (current != null && current.isShowing) {
                current.emojiClickListener = clickListenerRef?.get()
                current.setItems(data)
                current.popupTag = tag
                scheduleAutoDismiss()
                AppMethodBeat.o(150869)
                return
            }
            // A popup that exists but is no longer showing is dismissed before it is replaced.
            current?.dismiss()
            // showForAnchor returns the popup even when its guards stop it from showing, so
            // currentPopup still refers to the new instance.
            currentPopup = EmojiMatchPopup(anchor.context)
                .showForAnchor(anchor, data)
                .also { popup ->
                    popup.popupTag = tag
                    popup.emojiClickListener = clickListenerRef?.get()
                }
                .let { WeakReference(it) }
            AppMethodBeat.o(150869)
        }

        @SuppressLint("CheckResult")
        fun searchEmojis(tagString: String) {
            AppMethodBeat.i(150872)
            // observeOn moves the subscriber onto the IO scheduler, so both database queries run
            // off the main thread.
            Flowable.just(tagString).observeOn(Schedulers.io()).subscribe { _: String ->
                AppMethodBeat.i(150823)
                val list = mutableListOf<EmojiData>()
                // Chain: keyword row, then its id list, then the matching search rows, filtered by
                // isMatch and wrapped as EmojiData. If the keyword row is missing or its id list
                // is empty, the list stays empty and that empty list is still posted, which closes
                // the popup.
                BxImDataBase.getDatabase().emojiKeywordsMapDao().findByKey(tagString)
                    ?.emojiIds
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // A null result from this query ends the subscriber without posting
                        // anything, so the current popup stays as it is.
                        BxImDataBase.getDatabase().emojiSearchDao().findByAppKitIds(it) ?: run {
                            AppMethodBeat.o(150823)
                            return@subscribe
                        }
                    }
                    ?.filter { isMatch(it) }
                    ?.map(::EmojiData)
                    ?.also(list::addAll)

                // Only deliver results that still belong to the latest search
                if (tag == tagString) {
                    handler.sendMessage(Message.obtain().apply {
                        what = MSG_RESULTS
                        obj = list
                    })
                    // The keyword is reported only when at least one suggestion was found.
                    if (list.isNotEmpty()) {
                        reportSearchKeyword(tagString)
                    }
                }
                AppMethodBeat.o(150823)
            }
            AppMethodBeat.o(150872)
        }

        @JvmStatic
        fun show(
            anchor: View?,
            tagString: String?,
            emojiClickListener: EmojiPopupListener?,
            token: String?,
            sessionTypeEnum: SessionTypeEnum
        ) {
            AppMethodBeat.i(150860)
            // With a null or detached anchor, nothing changes and earlier state stays in place.
            if (anchor != null && anchor.isAttachedToWindow) {
                if (tagString.isNullOrEmpty()) {
                    clearAll()
                    AppMethodBeat.o(150860)
                    return
                }
                // Tags that are empty or longer than six characters close the popup instead of
                // searching; a tag of six characters or fewer is searched.
                if (tagString.length > 6) {
                    clearAll()
                    AppMethodBeat.o(150860)
                    return
                }
                this.token = token
                sessionType = sessionTypeEnum
                tag = tagString
                anchorRef = WeakReference<View>(anchor)
                // A null listener clears the held reference. Popups then get a null listener, and
                // taps only dismiss and track.
                if (emojiClickListener != null) {
                    clickListenerRef = WeakReference<EmojiPopupListener>(emojiClickListener)
                } else {
                    clickListenerRef?.clear()
                }
                searchEmojis(tagString)
            }
            AppMethodBeat.o(150860)
        }
    }

    /**
     * Set from inside the RecyclerView's init when rootView is first built; updateListWidth
     * changes its layout params.
     */
    private var recyclerView: RecyclerView? = null
    var emojiClickListener: EmojiPopupListener? = null
    var popupTag: String? = null
    /**
     * Records which view holds attachListener so that exact view can have it removed later.
     */
    private var attachedAnchor: WeakReference<View>? = null

    /**
     * Lazy and kept as one object, so the same listener instance that is added to an anchor can be
     * removed from it again.
     */
    private val attachListener by lazy {
        AppMethodBeat.i(150939)
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                AppMethodBeat.i(150934)
                AppMethodBeat.o(150934)
            }

            override fun onViewDetachedFromWindow(view: View) {
                AppMethodBeat.i(150935)
                // When the anchor leaves its window, this popup closes with it.
                dismiss()
                AppMethodBeat.o(150935)
            }
        }.also { AppMethodBeat.o(150939) }
    }

    /**
     * Built once per popup: a full-width row with 9 dp of right padding that pushes the strip to
     * the end, holding a rounded container around an 88 dp-tall horizontal list.
     */
    val rootView: View by lazy {
        AppMethodBeat.i(150964)
        LinearLayout(context).apply {
            gravity = Gravity.END
            setPadding(0, 0, DensityUtils.dp2px(9.0f), 0)
            // Tapping the row outside the strip closes the popup and clears the companion state.
            setOnClickListener { clearAll() }
            addView(
                LinearLayout(context).apply {
                    background = drawableOf(com.bx.im.R.drawable.bg_custom_emoji_eazy_send_popup_content)
                    gravity = Gravity.CENTER
                    isFocusableInTouchMode = true
                    addView(object : RecyclerView(context) {
                        init {
                            AppMethodBeat.i(150949)
                            setPadding(
                                DensityUtils.dp2px(2.0f), DensityUtils.dp2px(8.0f),
                                DensityUtils.dp2px(2.0f), DensityUtils.dp2px(8.0f)
                            )
                            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            adapter = listAdapter
                            clipChildren = false
                            clipToPadding = false
                            recyclerView = this
                            AppMethodBeat.o(150949)
                        }

                        override fun onTouchEvent(event: MotionEvent?): Boolean {
                            AppMethodBeat.i(150950)
                            // Any touch on the list restarts the four-second countdown, so the
                            // popup stays open while the user scrolls.
                            scheduleAutoDismiss()
                            return super.onTouchEvent(event).also { AppMethodBeat.o(150950) }
                        }
                    }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(88.0f)))
                },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            AppMethodBeat.o(150964)
        }
    }

    private val listAdapter by lazy {
        AppMethodBeat.i(150929)
        // Two layouts are registered under keys 1 and 2, one bound as a static emoji image and one
        // as a loaded sticker.
        BXBaseAdapter().register(
            1, LayoutItem<EmojiData>(R.layout.bx_im_item_custom_emoji_eazy_send_popup_item) { holder, item, pos ->
                AppMethodBeat.i(150917)
                bindImageItem(holder, item, pos)
                AppMethodBeat.o(150917)
            }
        ).register(
            2, LayoutItem<EmojiData>(R.layout.bx_im_item_sticker_popup_item) { holder, item, pos ->
                AppMethodBeat.i(150923)
                bindStickerItem(holder, item, pos)
                AppMethodBeat.o(150923)
            }
        ).also { AppMethodBeat.o(150929) }
    }

    init {
        AppMethodBeat.i(151012)
        // Not focusable, so the popup does not take focus from the window beneath it; clipping is
        // disabled so the strip can be placed above the anchor freely.
        isOutsideTouchable = false
        isFocusable = false
        isTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isClippingEnabled = false
        animationStyle = com.bx.im.R.style.BXILiveMsgContextStyle
        AppMethodBeat.o(151012)
    }

    private fun detachAnchorListener() {
        AppMethodBeat.i(150996)
        attachedAnchor?.get()?.removeOnAttachStateChangeListener(attachListener)
        attachedAnchor = null
        AppMethodBeat.o(150996)
    }

    fun showForAnchor(anchor: View?, dataList: List<EmojiData>?): EmojiMatchPopup {
        AppMethodBeat.i(150995)
        return when {
            dataList.isNullOrEmpty() -> this
            anchor == null -> this
            !ViewCompat.isAttachedToWindow(anchor) -> this
            else -> {
                // Any listener left on an earlier anchor is removed before the new one is watched,
                // so a reused popup reacts only to its current anchor.
                detachAnchorListener()
                attachedAnchor = WeakReference(anchor)
                anchor.addOnAttachStateChangeListener(attachListener)
                contentView = rootView
                setItems(dataList)
                // The y offset moves the popup up from the anchor's bottom by the anchor's height
                // plus 94 dp. Example: a 120 px anchor at density 2 gives -120 - 188 = -308,
                // putting the popup's top 188 px above the anchor's top.
                showAsDropDown(
                    anchor, 0, -anchor.height - DensityUtils.dp2px(94.0f)
                )
                scheduleAutoDismiss()
                this
            }
        }.also { AppMethodBeat.o(150995) }
    }

    fun setItems(dataList: List<EmojiData>?) {
        AppMethodBeat.i(150999)
        when {
            // A null list leaves the current items and width untouched.
            dataList == null -> Unit
            else -> {
                listAdapter.setData(dataList, true)
                updateListWidth(dataList)
            }
        }
        AppMethodBeat.o(150999)
    }

    private fun updateListWidth(dataList: List<EmojiData>?) {
        AppMethodBeat.i(151009)
        if (dataList != null) {
            // More than two items: width of the first two items plus padding, otherwise wrap content
            val calculated = if (dataList.size !in 0..2) {
                var w = 0
                for (i in 0..1) {
                    when (dataList.getOrNull(i)?.getType()) {
                        1 -> w += DensityUtils.dp2px(62.0f)
                        2 -> w += DensityUtils.dp2px(84.0f)
                        else -> w += DensityUtils.dp2px(84.0f)
                    }
                }
                w + DensityUtils.dp2px(20.0f)
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }

            val params = recyclerView?.layoutParams
            // Params are reassigned only when the width actually changes, and only once the list
            // has layout params.
            if (params != null && params.width != calculated) {
                params.width = calculated
                recyclerView?.layoutParams = params
            }
        }
        AppMethodBeat.o(151009)
    }

    override fun dismiss() {
        AppMethodBeat.i(150993)
        // The anchor listener is removed before the window closes, so a later detach of that
        // anchor does not call back into this popup.
        detachAnchorListener()
        try {
            super.dismiss()
        } catch (e: Exception) {
            // Exceptions from the platform dismiss are logged and swallowed.
            Logger2.d("ActionPop dismiss error : " + e.message)
        }
        AppMethodBeat.o(150993)
    }

    private fun bindImageItem(holder: BaseHolder, data: EmojiData, position: Int) {
        AppMethodBeat.i(150988)
        (holder.getView(R.id.image) as YppImageView?)?.let { image ->
            val emojiRelPath = IMEmojiManager.getBitmap(data.emojiSearch.tag)
            if (emojiRelPath != null) {
                image.background =
                    BitmapDrawable(emojiRelPath).apply { setBounds(0, 0, DensityUtils.dp2px(50.0f), DensityUtils.dp2px(50.0f)) }
            } else {
                // Clearing the background keeps a recycled holder from showing the previous emoji
                // when no bitmap is available.
                image.background = null
            }
        }
        holder.itemView.setOnClickListener { view ->
            AppMethodBeat.i(150909)
            emojiClickListener?.onPopupAction(this, view, data)
            // This hides only this popup. The companion state and any pending auto-dismiss message
            // stay until that message fires clearAll.
            dismiss()
            trackKeywordClick(popupTag)
            AppMethodBeat.o(150909)
        }
        AppMethodBeat.o(150988)
    }

    private fun bindStickerItem(holder: BaseHolder, data: EmojiData, position: Int) {
        AppMethodBeat.i(150985)
        (holder.getView(R.id.sticker) as YppImageView?)?.let { image ->
            val url = data.emojiSearch.stickerUrl
            // The placeholder is shown while the sticker URL loads.
            image.placeholder(R.drawable.sticker_placeholder)?.load(url)
        }
        holder.itemView.setOnClickListener { view ->
            AppMethodBeat.i(150913)
            // As with image items, the listener runs first; here the keyword click is tracked
            // before the popup closes.
            emojiClickListener?.onPopupAction(this, view, data)
            trackKeywordClick(popupTag)
            dismiss()
            AppMethodBeat.o(150913)
        }
        AppMethodBeat.o(150985)
    }

    private object MessageCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            AppMethodBeat.i(150805)
            when (msg.what) {
                MSG_AUTO_DISMISS -> clearAll()
                // as? turns a non-list object into null, which showResults handles like an empty
                // result by clearing everything.
                MSG_RESULTS -> showResults(msg.obj as? List<EmojiData>)
            }
            AppMethodBeat.o(150805)
            // Returning true marks every message as handled, so the Handler does no further
            // processing of it.
            return true
        }
    }

}
