package com.zalvozo.songroom.widget.seat

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvozo.songroom.entity.UserModel
import com.zalvozo.songroom.kotlin.loadCircleAvatar

/**
 * One seat of the karaoke room: who sits there (avatar, name) and what the seat is for (the
 * owner's seat, the singer, a singer getting ready, a listener, or the "I want to sing" seat).
 * A muted seat shows its name dimmed.
 */
class SongRoomSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class SeatType(val label: String) {
        OWNER("房主"),
        SINGER("演唱中"),
        READY("准备中"),
        LISTENER("听众"),
        REQMIC("")
    }

    private val avatarView = ImageView(context)
    private val nameView = TextView(context)
    private val typeView = TextView(context)
    private var onClick: (() -> Unit)? = null

    var uid: String? = null
        private set

    var type: SeatType = SeatType.LISTENER
        @JvmName("updateType") set(value) {
            field = value
            typeView.text = value.label
        }

    var name: String = ""
        @JvmName("updateName") set(value) {
            field = value
            nameView.text = value
        }

    /** A drawable resource shown as the avatar (the empty seat's icon). */
    var avatar: Int = 0
        set(value) {
            field = value
            if (value != 0) avatarView.setImageResource(value)
        }

    /** The sitting user: uid, name and avatar from the model. */
    var infoModel: UserModel? = null
        set(value) {
            field = value
            setUId(value?.uid)
            name = value?.nickname.orEmpty()
            value?.avatar?.let { setAvatar(it) }
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(avatarView, LayoutParams(size, size))
        nameView.setTextColor(Color.WHITE)
        nameView.gravity = Gravity.CENTER
        addView(nameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        typeView.setTextColor(Color.parseColor("#FF3FECFF"))
        typeView.textSize = 10f
        addView(typeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { onClick?.invoke() }
    }

    fun setUId(uid: String?) {
        this.uid = uid
    }

    /** Sets the seat's kind (its label). */
    fun setType(type: SeatType) {
        this.type = type
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setAvatar(url: String) {
        avatarView.loadCircleAvatar(url)
    }

    fun setMicState(muted: Boolean) {
        nameView.alpha = if (muted) 0.5f else 1f
    }

    /** What a tap on the seat does; a later call replaces the earlier one. */
    fun setOnClick1(onClick: () -> Unit) {
        this.onClick = onClick
    }
}
