/*
 * Shows a floating in-app notice built from a NoticeData and reacts to it. The base window calls
 * bindData, onTapped, onAttached and onDragDismissed with an untyped value, and each one casts
 * that value and passes it on to renderNotice, handleTap, onExpose or onPush. The notice type
 * drives both rendering and tap routing: 0 opens a scheme, 1 a single chat, and 2 and 3 a group
 * chat, with 3 treated as an announcement. Taps, exposure and drag dismissal each send a tracking
 * event on an IO thread through reportClickEvent.
 */
package app.notify

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.im.ColorRes2
import app.im.DrawableRes2
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import log.Logger
import app.push4.PushServiceProvider
import app.text2.DensityUtils
import track.Tracker
import io.reactivex.functions.Consumer
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.floatnotify.INotifyWindow
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getString
import com.elralix.ui.widget.yppmageview.YppImageView
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class NoticeWindow(context: Context) : INotifyWindow<Any?>(context) {
    init {
        AppMethodBeat.i(154554)
        AppMethodBeat.o(154554)
    }

    override fun bindData(data: Any?) {
        AppMethodBeat.i(154536)
        // The nullable cast lets null through, and renderNotice then does nothing; a non-null
        // value of another type throws ClassCastException.
        renderNotice(data as NoticeData?)
        AppMethodBeat.o(154536)
    }

    fun renderNotice(noticeData: NoticeData?) {
        AppMethodBeat.i(154535)
        noticeData?.let { data ->
            setOwnerId(data.spacing)
            // System notices show their own name and avatar, with the placeholder on load failure;
            // others use the push config's title, empty when it is null, and its icon.
            if (data.isSystem) {
                windowView?.findViewById<TextView>(ViewIds.tvTitle)?.text = data.name
                windowView?.findViewById<YppImageView>(ViewIds.ivAvatar)
                    ?.placeholder(DrawableRes2.avatarPlaceholder)?.error(DrawableRes2.avatarPlaceholder)
                    ?.cornerRadius(DensityUtils.dp2px(4f))
                    ?.load(data.avatar)
            } else {
                windowView?.findViewById<TextView>(ViewIds.tvTitle)?.text =
                    PushServiceProvider.getPushConfig().getTitle() ?: ""
                windowView?.findViewById<AppCompatImageView>(ViewIds.ivAvatar)?.setImageDrawable(
                    PushServiceProvider.getPushConfig().getIcon()
                )
            }

            if (data.type == 1 || data.type == 2) {
                // Non-system notices never show content here, only the unread-count string
                // formatted with count.
                val cnt = if (data.isSystem) data.content else context.getString(
                    StringIds.unreadCount,
                    data.count
                )
                if (data.richContent != null) {
                    // append writes into data.richContent itself and returns that builder, so the
                    // view shows the rich prefix followed by cnt, or by nothing when cnt is null.
                    windowView?.findViewById<TextView>(ViewIds.tvContent)
                        ?.text = data.richContent?.append(cnt ?: "")
                } else {
                    windowView?.findViewById<TextView>(ViewIds.tvContent)?.text = cnt
                }
            } else if (data.type == 3) {
                if (!data.isSystem) {
                    // Non-system announcements show only this fixed label and no content.
                    windowView?.findViewById<TextView>(ViewIds.tvContent)?.text = "公告"
                } else {
                    val builder = SpannableStringBuilder(getString(StringIds.announcementLabel))
                    // EXCLUSIVE_EXCLUSIVE keeps the color on the label alone, so the text appended
                    // next is not colored.
                    builder.setSpan(
                        ForegroundColorSpan(getColor(ColorRes2.announcement)),
                        0,
                        builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // A null content is appended as the word null, since string concatenation
                    // turns null into that text.
                    builder.append(" " + data.content)
                    windowView?.findViewById<TextView>(ViewIds.tvContent)?.text = builder
                }
            } else {
                // Type 0 and any type not handled above show the plain content.
                windowView?.findViewById<TextView>(ViewIds.tvContent)?.text = data.content
            }
        }
        AppMethodBeat.o(154535)
    }

    @SuppressLint("InflateParams")
    override fun createView(): View {
        AppMethodBeat.i(154524)
        // With a null parent the root's layout attributes are dropped, hence the InflateParams
        // suppression; the container's params still come from its parent in the layout.
        val view = LayoutInflater.from(context.applicationContext)
            .inflate(LayoutResIds.noticeWindow, null)
        view.isFocusable = true
        view.isFocusableInTouchMode = true

        // 处理顶部适配状态栏
        val ll = view.findViewById<LinearLayout>(ViewIds.llContainer)
        // If the container's params are not LinearLayout params, the safe cast yields null and no
        // margin is set.
        ll?.apply {
            // 获取布局参数
            val layoutParams = layoutParams as? LinearLayout.LayoutParams

            // 设置所需的边距
            layoutParams?.apply {
                // A top margin equal to the status bar height keeps the notice content below the
                // status bar.
                val top = getStatusBarHeight(context)
                topMargin = top
                // 设置布局参数给视图
                ll.layoutParams = layoutParams
            }
        }
        AppMethodBeat.o(154524)
        return view
    }

    override fun onTapped(data: Any?) {
        AppMethodBeat.i(154540)
        handleTap(data as NoticeData?)
        AppMethodBeat.o(154540)
    }

    /**
     * 上报打点事件
     */
    @SuppressLint("CheckResult")
    fun reportClickEvent(data: NoticeData?, eventId: String, elementId: String) {
        AppMethodBeat.i(154551)
        // Null data sends nothing; the early return closes the AppMethodBeat pair first, as every
        // exit in these methods does.
        data ?: run {
            AppMethodBeat.o(154551)
            return
        }
        // The values are captured in TrackConsumer now and accept runs on an IO thread; the
        // returned Disposable is dropped, hence the CheckResult suppression.
        Flowable.just(true).subscribeOn(Schedulers.io()).subscribe(
            TrackConsumer(
                data.token,
                data.templateId,
                eventId,
                elementId
            )
        )
        AppMethodBeat.o(154551)
    }

    fun openScheme(it: NoticeData) {
        AppMethodBeat.i(154543)
        // Without a scheme only a debug log is written: no navigation and no click event.
        if (it.scheme.isNullOrEmpty()) {
            Logger.d("IMMessageWindow " + "null scheme , content:" + it.content)
            AppMethodBeat.o(154543)
            return
        }
        // Navigation runs before tracking, and all three open methods send the same click event
        // and element.
        ARouter.getInstance().build(it.scheme).navigation()
        reportClickEvent(it, "event_clickMessagePop", "ElementId-5b745455-7157-4f9c-af32-f8d3ce1032f0")
        AppMethodBeat.o(154543)
    }

    @SuppressLint("CheckResult")
    fun openMessagePage(it: NoticeData) {
        AppMethodBeat.i(154544)
        if (it.token.isNullOrEmpty()) {
            Logger.d("IMMessageWindow " + "null token , content:" + it.content + " , name:" + it.name)
            AppMethodBeat.o(154544)
            return
        }

        // Only the token is checked; name and avatar are passed as they are, possibly null.
        ARouter.getInstance().build("/message/messagePage").withString("userToken", it.token)
            .withString("userName", it.name)
            .withString("userAvatar", it.avatar)
            .navigation()
        reportClickEvent(it, "event_clickMessagePop", "ElementId-5b745455-7157-4f9c-af32-f8d3ce1032f0")
        AppMethodBeat.o(154544)
    }

    fun openGroupChat(it: NoticeData) {
        AppMethodBeat.i(154541)
        if (it.token.isNullOrEmpty()) {
            Logger.d("IMMessageWindow " + "null token , content:" + it.content + " , name:" + it.name)
            AppMethodBeat.o(154541)
            return
        }
        // The token serves as the group id, and expandAnnounce is true only for type 3.
        ARouter.getInstance().build("/message/group").withString("groupId", it.token)
            .withString("groupName", it.name)
            .withString("groupAvatar", it.avatar)
            .withBoolean("expandAnnounce", it.type == 3)
            .navigation()
        reportClickEvent(it, "event_clickMessagePop", "ElementId-5b745455-7157-4f9c-af32-f8d3ce1032f0")
        AppMethodBeat.o(154541)
    }

    fun handleTap(data: NoticeData?) {
        AppMethodBeat.i(154539)
        // The base tap handling runs first, even for null data; types outside 0 to 3 get nothing
        // more.
        super.onTapped(data)
        if (data != null) {
            when (data.type) {
                0 -> openScheme(data)
                1 -> openMessagePage(data)
                2, 3 -> openGroupChat(data)
            }
        }
        AppMethodBeat.o(154539)
    }

    override fun onAttached(data: Any?) {
        AppMethodBeat.i(154546)
        onExpose(data as NoticeData?)
        AppMethodBeat.o(154546)
    }

    @SuppressLint("CheckResult")
    fun onExpose(data: NoticeData?) {
        AppMethodBeat.i(154545)
        // The base onAttached runs before the exposure event, which is skipped for null data
        // inside reportClickEvent.
        super.onAttached(data)
        reportClickEvent(data, "event_clickMessagePopExpose", "ElementId-1bba2437-6bf9-4827-be69-91fc598ae758")
        AppMethodBeat.o(154545)
    }

    override fun onDragDismissed(data: Any?) {
        AppMethodBeat.i(154549)
        onPush(data as NoticeData?)
        AppMethodBeat.o(154549)
    }

    fun onPush(data: NoticeData?) {
        AppMethodBeat.i(154547)
        // A drag dismissal is tracked under its own event and element, after the base handling.
        super.onDragDismissed(data)
        reportClickEvent(data, "event_clickMessagePopPush", "ElementId-ce23d1ca-3c02-48df-96af-b1fe671ace6f")
        AppMethodBeat.o(154547)
    }

    // 发送打点的观察者
    private class TrackConsumer(
        private val token: String?,
        private val templateId: String?,
        private val eventId: String,
        private val elementId: String
    ) : Consumer<Boolean> {
        /**
         * The Boolean is ignored, and only non-empty ids go into the map; for example, token "abc"
         * with an empty templateId sends just token=abc.
         */
        override fun accept(ex: Boolean?) {
            AppMethodBeat.i(154512)
            val p = HashMap<String, String>()
            token?.let {
                if (it.isNotEmpty()) {
                    p["token"] = it
                }
            }
            templateId?.let {
                if (it.isNotEmpty()) {
                    p["template_id"] = it
                }
            }
            Tracker.trackEvent("page_MessageChat", eventId, elementId, p)
            AppMethodBeat.o(154512)
        }
    }
}
