// The views of layout view_enter_animation_layout (in this build ents_room_view_enter_animation),
// as Kotlin Android Extensions gave them to the view that imports
// kotlinx.android.synthetic.main.view_enter_animation_layout.view.* (that plugin no longer runs).
package kotlinx.android.synthetic.main.view_enter_animation_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvozo.songroom.R

/**
 * These extend View, not Activity: each read searches the receiver and its children, so call them
 * on the inflated enter-animation view or a parent of it, not on an unrelated view.
 */
val View.viewBg: View get() = findViewById(R.id.viewBg)
val View.lLIcons: LinearLayout get() = findViewById(R.id.lLIcons)
val View.lLContent: LinearLayout get() = findViewById(R.id.lLContent)
val View.vAvatarPlaceholder: View get() = findViewById(R.id.vAvatarPlaceholder)
/**
 * The declared type must match the layout's element, because findViewById's result is cast to it
 * and a mismatch throws ClassCastException at the read.
 */
val View.clAvatar: ConstraintLayout get() = findViewById(R.id.clAvatar)
val View.clCpName: ConstraintLayout get() = findViewById(R.id.clCpName)
val View.ivFirstAvatar: ImageView get() = findViewById(R.id.ivFirstAvatar)
val View.ivSecondAvatar: ImageView get() = findViewById(R.id.ivSecondAvatar)
val View.tvNickname: TextView get() = findViewById(R.id.tvNickname)
val View.tvTail: TextView get() = findViewById(R.id.tvTail)
val View.ivLeftEffect: ImageView get() = findViewById(R.id.ivLeftEffect)
val View.ivRightEffect: ImageView get() = findViewById(R.id.ivRightEffect)
val View.ivRightEffect2: ImageView get() = findViewById(R.id.ivRightEffect2)
val View.ivRankOne: ImageView get() = findViewById(R.id.ivRankOne)
/**
 * Typed ConstraintLayout although its prefix matches the LinearLayouts above; the declared type,
 * not the name, decides what the read is cast to.
 */
val View.lLSuperKind: ConstraintLayout get() = findViewById(R.id.lLSuperKind)
val View.tvSuperKindNo: TextView get() = findViewById(R.id.tvSuperKindNo)
val View.ivSuperKind: ImageView get() = findViewById(R.id.ivSuperKind)
val View.tvFirstName: TextView get() = findViewById(R.id.tvFirstName)
val View.tvAnd: TextView get() = findViewById(R.id.tvAnd)
val View.tvSecondName: TextView get() = findViewById(R.id.tvSecondName)
/**
 * Every getter returns a fresh lookup, so none of these properties holds a view after it is
 * discarded.
 */
val View.tvBottomTail: TextView get() = findViewById(R.id.tvBottomTail)
