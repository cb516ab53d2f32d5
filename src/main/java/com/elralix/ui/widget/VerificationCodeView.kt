/*
 * A row of digit boxes fed by one hidden EditText. Typed digits go into the EditText, and its
 * TextWatcher copies each character into the box at the same index after every change, then tells
 * the listener. The EditText sits as the first child, 1 px wide with transparent text and no
 * cursor, so the digits are seen only in the boxes. A tap anywhere on the view focuses the
 * EditText and reports onClick.
 */
package com.elralix.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A code input of codeLength boxes. The first child is the EditText that takes the typed digits
 * (id verification_code_edit); the boxes after it show one digit each. When the last box is
 * filled the listener gets onInputComplete with the whole code.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnPutCodeListener {
        fun onClick()
        fun onInputComplete(content: String)
        fun onInputChange()
    }

    /**
     * Sets both the EditText's length limit and the number of boxes.
     */
    private val codeLength = 4
    private var listener: OnPutCodeListener? = null
    private val input = EditText(context)
    private val boxes = ArrayList<TextView>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        input.id = R.id.verification_code_edit
        input.inputType = InputType.TYPE_CLASS_NUMBER
        // Input is cut to 4 characters, so the text never holds more digits than there are boxes.
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(codeLength))
        input.isCursorVisible = false
        input.setTextColor(Color.TRANSPARENT)
        input.background = null
        addView(input, LayoutParams(1, LayoutParams.WRAP_CONTENT))
        // Box size and gap are given in dp and turned into px: at density 3 a box is 144 px with
        // 24 px margins on each side.
        val size = (48 * resources.displayMetrics.density).toInt()
        val gap = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until codeLength) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.textSize = 22f
            box.setTextColor(Color.parseColor("#222222"))
            box.background = GradientDrawable().apply {
                setColor(Color.parseColor("#F2F3F5"))
                cornerRadius = 8 * resources.displayMetrics.density
            }
            val params = LayoutParams(size, size)
            params.leftMargin = gap
            params.rightMargin = gap
            addView(box, params)
            boxes.add(box)
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                // Box i shows character i or nothing, so deleting back from "123" to "12" empties
                // the third box.
                boxes.forEachIndexed { index, box -> box.text = if (index < code.length) code[index].toString() else "" }
                // Fires on every change, clearing included; onInputComplete only when the text is
                // exactly 4 digits long.
                listener?.onInputChange()
                if (code.length == codeLength) {
                    listener?.onInputComplete(code)
                }
            }
        })
        setOnClickListener {
            input.requestFocus()
            listener?.onClick()
        }
    }

    fun setmOnPutCodeListener(listener: OnPutCodeListener?) {
        this.listener = listener
    }

    fun clearCode() {
        // Goes through the watcher: all boxes are emptied and onInputChange is called.
        input.setText("")
    }
}
