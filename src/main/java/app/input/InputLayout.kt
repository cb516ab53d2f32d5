package app.input

import android.view.View
import androidx.annotation.IdRes
import inputpanel.InputItem

interface InputLayout {

    /**
     * Takes a MutableList, so an implementation can alter the caller's buttons list.
     */
    fun updateLayout(left: Int, top: Int, right: Int, bottom: Int, buttons: MutableList<InputItem>, message: Int, enableVoice: Boolean, enableEmoji: Boolean)

    fun setMode(mode: Int)

    fun findInputView(@IdRes id: Int): View?

    fun getInputActionImpl(): InputBar

    fun getResetActionImpl(): TouchInterceptor

}
