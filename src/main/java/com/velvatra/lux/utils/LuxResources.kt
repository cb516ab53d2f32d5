/*
 * Reads colors, dimensions, drawables, strings and theme attributes through the application
 * context held by AppContextHolder, returning 0 or null when no context is set. Every function
 * except getColorString first asks PatchDispatcher whether a loaded patch supplies the result, and
 * only then does its own lookup inside trace markers. Theme lookups share a single TypedValue,
 * created lazily by TmpValueInitializer through sTmpValueDelegate and fetched with getTmpValue, so
 * its contents hold only until the next resolveAttribute call.
 */
package com.velvatra.lux.utils

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.StringRes

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

import androidx.core.content.ContextCompat

import appcontext.AppContextHolder

import kotlin.jvm.functions.Function0

/**
 * lazy in its default mode builds the TypedValue on the first read of value and hands that same
 * instance to every later read.
 */
@JvmField
val sTmpValueDelegate: Lazy<Any> = run {
    AppMethodBeat.i(141558)
    val delegate = lazy(TmpValueInitializer)
    AppMethodBeat.o(141558)
    delegate
}

object TmpValueInitializer : () -> Any {

    init {
        AppMethodBeat.i(141531)
        AppMethodBeat.o(141531)
    }

    override fun invoke(): Any {
        AppMethodBeat.i(141528)
        val value = createTmpValue()
        AppMethodBeat.o(141528)
        return value
    }

    fun createTmpValue(): TypedValue {
        val result = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 7536, 0)
        if (result.isSupported) {
            return result.result as TypedValue
        }
        AppMethodBeat.i(141529)
        val value = TypedValue()
        AppMethodBeat.o(141529)
        return value
    }
}

/**
 * The receiver only reaches the patch dispatch; the lookup itself resolves to the top-level
 * getString(Int) below, so the result is null when no application context is set.
 */
fun <T : Any> T.getStringOf(@StringRes i : Int): String? {
	// A loaded patch may supply the result instead.
	val result = PatchDispatcher.dispatch(arrayOf<Any>(this, i), null, true, 7537, 1)
	if (result.isSupported) {
		return result.result as String?
	}
	AppMethodBeat.i(141536)
	val string = getString(i)
	AppMethodBeat.o(141536)
	return string
}

fun getColor(contextColor: Int): Int {
    val result = PatchDispatcher.dispatch(arrayOf<Any>(contextColor), null, true, 7537, 2)
    if (result.isSupported) {
        return result.result as Int
    }
    AppMethodBeat.i(141537)
    // Without a context the color falls back to 0, which is fully transparent black.
    val color = if (AppContextHolder.getContext() != null) {
        ContextCompat.getColor(AppContextHolder.getContext()!!, contextColor)
    } else {
        0
    }
    AppMethodBeat.o(141537)
    return color
}

/** The color as "#AARRGGBB", for text that takes colors as strings. */
fun getColorString(colorResId: Int): String = String.format("#%08X", getColor(colorResId))

fun getDimensionPixelSize(dimResId: Int): Int {
    val result = PatchDispatcher.dispatch(arrayOf<Any>(dimResId), null, true, 7537, 8)
    if (result.isSupported) {
        return result.result as Int
    }
    AppMethodBeat.i(141546)
    // Stays 0 unless both the application and its resources are available.
    var dimensionPixelSize = 0
    val application: Application? = AppContextHolder.getContext()
    if (application != null) {
        val resources: Resources? = application.resources
        if (resources != null) {
            dimensionPixelSize = resources.getDimensionPixelSize(dimResId)
        }
    }
    AppMethodBeat.o(141546)
    return dimensionPixelSize
}

fun getDrawable(contextColor: Int): Drawable? {
    val result = PatchDispatcher.dispatch(arrayOf<Any>(contextColor), null, true, 7537, 5)
    if (result.isSupported) {
        return result.result as Drawable?
    }
    AppMethodBeat.i(141541)
    val drawable = if (AppContextHolder.getContext() != null) {
        ContextCompat.getDrawable(AppContextHolder.getContext()!!, contextColor)
    } else {
        null
    }
    AppMethodBeat.o(141541)
    return drawable
}

fun getString(args : kotlin.Int):String? {
	val result = PatchDispatcher.dispatch(arrayOf<Any>(args), null, true, 7537, 3)
	if (result.isSupported) {
		return result.result as String?
	}
	AppMethodBeat.i(141538)
	val string = AppContextHolder.getContext()?.getString(args)
	AppMethodBeat.o(141538)
	return string
}

fun getFormattedString(i: Int, vararg objArr: Any): String? {
    // The varargs reach the patch as a single array element, then are spread back into getString
    // as the format arguments.
    val result = PatchDispatcher.dispatch(arrayOf<Any>(i, objArr), null, true, 7537, 4)
    if (result.isSupported) {
        return result.result as String?
    }
    AppMethodBeat.i(141539)
    val string = AppContextHolder.getContext()?.getString(i, *objArr)
    AppMethodBeat.o(141539)
    return string
}

fun resolveThemeAttr(resId: Int, context: Context?): Int {
    val result = PatchDispatcher.dispatch(arrayOf<Any?>(resId, context), null, true, 7537, 10)
    if (result.isSupported) {
        return result.result as Int
    }
    AppMethodBeat.i(141548)
    // A null context gives a null theme, which resolveThemeAttrValue turns into 0.
    val value = resolveThemeAttrValue(resId, context?.theme)
    AppMethodBeat.o(141548)
    return value
}

fun resolveThemeAttrValue(resId: Int, theme: Resources.Theme?): Int {
    val result = PatchDispatcher.dispatch(arrayOf<Any?>(resId, theme), null, true, 7537, 9)
    if (result.isSupported) {
        return result.result as Int
    }
    AppMethodBeat.i(141547)
    // resolveAttribute fills the shared TypedValue; a null theme and an attribute the theme does
    // not define both return 0, so 0 cannot be told apart from a real zero value.
    return if (theme == null || !theme.resolveAttribute(resId, getTmpValue(), true)) {
        AppMethodBeat.o(141547)
        0
    } else {
        val integer: Int
        // A reference type points at another attribute; resolve it in turn.
        if (getTmpValue().type == 2) {
            // data is read before the recursive call overwrites the shared TypedValue, and
            // recursion continues until it reaches a value that is not another attribute.
            integer = resolveThemeAttrValue(getTmpValue().data, theme)
        } else {
            integer = getTmpValue().data
        }
        AppMethodBeat.o(141547)
        integer
    }
}

fun getTmpValue(): TypedValue {
    val result = PatchDispatcher.dispatch(arrayOf<Any>(), null, true, 7537, 0)
    if (result.isSupported) {
        return result.result as TypedValue
    }
    AppMethodBeat.i(141535)
    // The cast holds because the delegate is built from TmpValueInitializer, whose invoke always
    // returns the TypedValue from createTmpValue.
    val value = sTmpValueDelegate.value as TypedValue
    AppMethodBeat.o(141535)
    return value
}
