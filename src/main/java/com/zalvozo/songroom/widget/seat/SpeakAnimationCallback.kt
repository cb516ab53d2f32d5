package com.zalvozo.songroom.widget.seat

import android.graphics.drawable.Drawable

import i2.b

/**
 * Both animation callbacks do nothing.
 */
class SpeakAnimationCallback : b.a() {
    override fun onAnimationStart(drawable: Drawable?) {
    }

    override fun onAnimationEnd(drawable: Drawable?) {
    }

}
