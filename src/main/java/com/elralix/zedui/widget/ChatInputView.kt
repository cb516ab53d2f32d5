package com.elralix.zedui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The chat input row of a room: an emoji switch, the text field and a send button. The holder
 * listens for the two buttons; the send button hands over the text as typed.
 */
class ChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val editText: EditText = EditText(context)
    val emojiButton: TextView = TextView(context)
    val sendButton: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = (8 * resources.displayMetrics.density).toInt()
        emojiButton.text = "表情"
        emojiButton.setPadding(pad, pad, pad, pad)
        editText.setSingleLine()
        sendButton.text = "发送"
        sendButton.setPadding(pad, pad, pad, pad)
        addView(emojiButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnEmojiClickListener(listener: () -> Unit) {
        emojiButton.setOnClickListener { listener() }
    }

    fun setOnSendClickListener(listener: (String) -> Unit) {
        sendButton.setOnClickListener { listener(editText.text.toString()) }
    }
}
