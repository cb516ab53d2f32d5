package com.velvatra.lux.utils

import android.graphics.drawable.Drawable

/* The resource id as receiver: R.string.x.getString() is getString(R.string.x), and so on. */

fun Int.getString(): String? = getString(this)

fun Int.getColor(): Int = getColor(this)

fun Int.getDimensionPixelSize(): Int = getDimensionPixelSize(this)

fun Int.getDrawable(): Drawable? = getDrawable(this)
