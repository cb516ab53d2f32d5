package app.input

import android.view.View
import android.widget.EditText

interface InputBar {
    /**
     * The EditText may be null, so callers check before using it.
     */
    fun getEditText(): EditText?
    fun isInputEnabled(): Boolean
    fun setSendClickListener(listener: View.OnClickListener)
    fun reset()
    fun clearInput()
    fun setPanelState(panelVisible: Boolean, mode: Int, inputBottomPanelHeight: Int)
    fun setFocusListener(listener: View.OnFocusChangeListener)
    fun setSendEnabled(enable: Boolean)
}
