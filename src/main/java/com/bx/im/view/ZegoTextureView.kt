package com.bx.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * The surface a call's video stream is rendered into (this side's preview or the peer's picture).
 */
class ZegoTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs)
