/*
 * Supplies an Animatable2Compat callback whose start and end hooks both do nothing.
 */
package com.zalvozo.songroom.widget.seat

import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class SpeakAnimationCallback : Animatable2Compat.AnimationCallback() {
    override fun onAnimationStart(drawable: Drawable?) {
    }

    override fun onAnimationEnd(drawable: Drawable?) {
    }

}
