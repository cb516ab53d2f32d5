/*
 * Small top-level helpers shared by the chat room code: logging and toasts, choosing between two
 * values, emptiness checks for strings and collections that accept null, view visibility toggles,
 * activity launch, reflective child-view creation, and image loading through ImageLoader or an
 * APNG drawable. Most bodies sit between a pair of AppMethodBeat.i and AppMethodBeat.o calls that
 * carry the same number. Those functions hold their result in a local, so the o call runs before
 * they return. The helpers keep no state and can be called in any order.
 */
package com.zalvozo.songroom.kotlin

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.util.ToastUtil
import com.zalvozo.songroom.util.imgload.ImageLoader
import app.debug.DebugLog
import com.github.penfeizhou.animation.apng.APNGDrawable as ApngDrawable

/**
 * Calls toString on the message before handing it to DebugLog, so non-string values can be logged
 * directly.
 */
fun logd(message: Any) {
    AppMethodBeat.i(36955);
    DebugLog.log(message.toString())
    AppMethodBeat.o(36955);
}

fun toast(message: Any) {
    AppMethodBeat.i(36952);
    ToastUtil.show(message)
    AppMethodBeat.o(36952);
}

/**
 * Only the chosen lambda is invoked, so the other branch's work never runs; for example,
 * select(false, { a() }, { b() }) calls only b.
 */
fun <T> select(isTrue: Boolean, p1: () -> T, p2: () -> T): T {
    AppMethodBeat.i(36959);
    val t = if (isTrue) {
        p1()
    } else {
        p2()
    }
    AppMethodBeat.o(36959);
    return t
}

/**
 * The caller evaluates both arguments before the choice is made, unlike the lambda form.
 */
fun <T> select(isTrue: Boolean, p1: T, p2: T): T {
    return if (isTrue) {
        p1
    } else {
        p2
    }
}

/** The receiver form of select, as the enter-effect and emoji code call it. */
@JvmName("selectLazily")
fun <T> Boolean.select(p1: () -> T, p2: () -> T): T = select(this, p1, p2)

/**
 * On the JVM an extension receiver becomes the first parameter. Without a distinct JvmName, these
 * receiver forms would clash with the top-level select signatures.
 */
@JvmName("selectValue")
fun <T> Boolean.select(p1: T, p2: T): T = select(this, p1, p2)

fun <T> List<T>.getSafeSize(): Int {
    AppMethodBeat.i(36961);
    val size = if (this.isEmpty()){
        0
    } else {
        this.size
    }
    AppMethodBeat.o(36961);
    return size
}


/**
 * TextUtils.isEmpty treats null and a zero-length string alike, so both give true, while
 * whitespace-only text counts as not empty.
 */
fun String?.isStrEmpty(): Boolean {
    AppMethodBeat.i(36962);
    val strEmpty = TextUtils.isEmpty(this)
    AppMethodBeat.o(36962);
    return strEmpty
}

/**
 * The receiver is nullable, so a null string yields false here.
 */
fun String?.isNotEmpty(): Boolean {
    AppMethodBeat.i(36963);
    val isNotEmpty =  !this.isStrEmpty()
    AppMethodBeat.o(36963);
    return isNotEmpty
}

fun Collection<*>?.isListEmpty() : Boolean {
    AppMethodBeat.i(36964);
    val listEmpty = this == null || this.isEmpty()
    AppMethodBeat.o(36964);
    return listEmpty
}

/**
 * A null collection yields false, the same as an empty one.
 */
fun Collection<*>?.isNotEmpty() : Boolean {
    AppMethodBeat.i(36965);
    val notEmpty = !this.isListEmpty()
    AppMethodBeat.o(36965);
    return notEmpty
}



/**
 * Takes the inverse flag of visibleOrGone: true hides the view and frees its layout space.
 */
fun View.goneOrVisible(gone: Boolean) {
    AppMethodBeat.i(36968);
    if (gone) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
    }
    AppMethodBeat.o(36968);
}

fun View.visibleOrGone(visible: Boolean) {
    AppMethodBeat.i(36970);
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
    AppMethodBeat.o(36970);
}

/**
 * INVISIBLE keeps the view's layout space, unlike GONE.
 */
fun View.visibleOrInvisible(visible: Boolean) {
    AppMethodBeat.i(36972);
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.INVISIBLE
    }
    AppMethodBeat.o(36972);
}

fun Context.go2Activity(cls: Class<*>) {
    AppMethodBeat.i(36973);
    startActivity(Intent(this, cls))
    AppMethodBeat.o(36973);
}

/**
 * V must have a public constructor that takes only a Context, otherwise getConstructor throws. The
 * new view is added to this group before init runs, so init already sees its parent.
 */
inline fun <reified V: View> ViewGroup.createView(crossinline init: V.() -> Unit): V {
    AppMethodBeat.i(36974);
    return V::class.java.getConstructor(Context::class.java).newInstance(context)
        .also(this::addView)
        .also(init)
        .also { AppMethodBeat.o(36974) }
}

/**
 * Smart casts let the callback receive non-null T1 and T2; when either value is null, nothing runs
 * and no error is raised.
 */
fun <T1, T2> ifBothNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit) {
    AppMethodBeat.i(36975);
    if (value1 == null || value2 == null) {
        // if one is null, function won't perform it.
    } else {
        bothNotNull(value1, value2)
    }
    AppMethodBeat.o(36975);
}

fun ImageView.loadCommonImg(url: String?, @androidx.annotation.DrawableRes defaultDrawable: Int) {
    AppMethodBeat.i(36976);
    ImageLoader.showImage(url, this, defaultDrawable)
    AppMethodBeat.o(36976);
}

fun ImageView.loadCommonImgNotCenterCrop(url: Any, @androidx.annotation.DrawableRes defaultDrawable: Int) {
    AppMethodBeat.i(36979);
    ImageLoader.showImageNotCenterCrop(url, this, defaultDrawable)
    AppMethodBeat.o(36979);
}

fun ImageView.loadRoundImg(url: String?, radius: Int, defaultDrawable: Int) {
    AppMethodBeat.i(36981);
    ImageLoader.showRoundImage(this, url, radius, defaultDrawable)
    AppMethodBeat.o(36981);
}

/**
 * Builds the APNG drawable straight from a resource id instead of going through ImageLoader.
 */
fun ImageView.loadApngByRes(@DrawableRes resId: Int) {
    AppMethodBeat.i(36986);
    setImageDrawable(ApngDrawable.fromResource(context, resId));
    AppMethodBeat.o(36986);
}

/**
 * Always passes the fixed round default avatar as the drawable argument.
 */
fun ImageView.loadCircleAvatar(url: String?) {
    AppMethodBeat.i(36988);
    ImageLoader.showCircleAvatar(url, this, R.drawable.ents_img_avatar_default_round)
    AppMethodBeat.o(36988);
}

fun ImageView.loadCircleAvatarWithBorder(url: String?, borderWidth: Float, @ColorInt borderColor: Int) {
    AppMethodBeat.i(36985);
    ImageLoader.showCircleBorderWithColor(
        url,
        this,
        borderWidth,
        borderColor
    )
    AppMethodBeat.o(36985);
}
