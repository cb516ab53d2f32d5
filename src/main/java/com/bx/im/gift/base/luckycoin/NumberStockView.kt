/*
 * Implements a quantity picker made of minus, plus and max buttons around a digits-only text
 * field. Button clicks and focus loss go through updateStock, which writes the value back into the
 * field, refreshes the buttons and notifies the listener. Typed text goes through a TextWatcher
 * into parseInput. parseInput either rejects out-of-range text by rewriting the field or passes
 * the value on to updateStock. Because rewriting the field fires the watcher again, the two paths
 * call each other, and updateStock rewrites the field only when its text differs, which ends the
 * cycle.
 */
package com.bx.im.gift.base.luckycoin

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.im.LayoutResIds
import app.im.ViewIds
import app.lux2.LuxToast
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.common.IconfontTextView
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.widget.button.LuxButton

class NumberStockView : LinearLayout {
    /**
     * Receives each stock change, including the 0 reported when the field is emptied.
     */
    internal var numberStockListener: OnStockChangeListener? = null
    /**
     * Upper bound used by parseInput, updateButtons and the max button. Outside code can read it
     * but not set it.
     */
    var maxStock = 50
        private set
    private var minStock = 1
    private var stock = 1
    /**
     * Toast texts for values above maxStock or below minStock. A null or empty hint shows no
     * toast.
     */
    private var maxHint: String? = ""
    private var minHint: String? = ""
    /**
     * Clamps stock into the range and writes the result back before returning it. So the 0 left by
     * an empty field reads as minStock, which is 1 with the defaults.
     */
    val availableStock: Int
        get() {
            val dispatch = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 971, 7)
            if (dispatch.isSupported) {
                return dispatch.result as Int
            }
            AppMethodBeat.i(155178)
            clampStock()
            val current = stock
            AppMethodBeat.o(155178)
            return current
        }

    interface OnStockChangeListener {
        fun onStockChanged(stock: Int)
    }

    companion object {
    }

    constructor(context: Context) : this(context, null) {
        AppMethodBeat.i(155183)
        AppMethodBeat.o(155183)
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0) {
    }

    /**
     * Rewrites the field from stock when it loses focus and moves the caret to the end when it
     * gains focus. Events from other views are ignored.
     */
    private class FocusListener(private val input: EditText, private val owner: NumberStockView) :
        View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (PatchDispatcher.dispatch(arrayOf(view, java.lang.Boolean.valueOf(hasFocus)), this, false, 969, 0).isSupported) {
                return
            }
            AppMethodBeat.i(155155)
            if (view != this.input) {
                AppMethodBeat.o(155155)
                return
            } else if (!hasFocus) {
                val obj = owner
                // Example: after the field is emptied, stock is 0. On focus loss the field is set
                // to "0", the watcher parses 0 as below minStock 1, shows minHint if one is set,
                // and rewrites the field to "1", which then reaches updateStock(1).
                obj.updateStock(obj.stock)
            } else {
                input.setSelection(if (input.getText() != null) input.getText().length else 0)
            }
            AppMethodBeat.o(155155)
        }

    }

    private fun createTextColor(normal: Int, pressed: Int, focused: Int, unable: Int): ColorStateList {
        val dispatch =
            PatchDispatcher.dispatch(arrayOf<Any?>(normal, pressed, focused, unable), this, false, 971, 8)
        if (dispatch.isSupported) {
            return dispatch.result as ColorStateList
        }
        AppMethodBeat.i(155180)
        // ColorStateList takes the first state set that matches, with colors paired by index.
        // Pressed and enabled gives pressed; enabled and focused gives focused; enabled alone
        // gives normal; focused alone gives focused. A view in a focused window that matched
        // nothing earlier gives unable, and the empty set is the normal fallback.
        val colors = intArrayOf(pressed, focused, normal, focused, unable, normal)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_window_focused),
            intArrayOf()
        )
        val colorStateList = ColorStateList(states, colors)
        AppMethodBeat.o(155180)
        return colorStateList
    }

    /**
     * Pulls stock into [minStock, maxStock]; with the defaults, 0 becomes 1 and 60 becomes 50.
     */
    private fun clampStock() {
        if (stock < minStock) {
            stock = minStock
        } else if (stock > maxStock) {
            stock = maxStock
        }
    }

    /**
     * Handles each text change from the field. Empty text sets stock to 0 without touching the
     * field. Out-of-range text is replaced by the nearest bound, and that rewrite calls this
     * method again, so the bound reaches updateStock on the second pass. Example: typing 75 with
     * maxStock 50 shows maxHint and leaves stock at 50.
     */
    private fun parseInput(editable: Editable?) {
        if (PatchDispatcher.dispatch(arrayOf(editable), this, false, 971, 0).isSupported) {
            return
        }
        AppMethodBeat.i(155165)
        if (editable == null || editable.length == 0) {
            stock = 0
            updateButtons()
            if (numberStockListener != null) {
                numberStockListener!!.onStockChanged(stock)
            }
            AppMethodBeat.o(155165)
            return
        }
        val parseInt: Int
        try {
            // Only digits can be typed, so parsing fails mainly for numbers too large for Int, and
            // those are reset to minStock.
            parseInt = editable.toString().toInt()
            if (parseInt > maxStock) {
                if (!(maxHint == null || maxHint!!.length == 0)) {
                    LuxToast.showIconText(maxHint)
                }
                findViewById<EditText>(ViewIds.numberInput)!!.setText(java.lang.String.valueOf(maxStock))
                AppMethodBeat.o(155165)
                return
            } else if (parseInt < minStock) {
                if (!(minHint == null || minHint!!.length == 0)) {
                    LuxToast.showIconText(minHint)
                }
                findViewById<EditText>(ViewIds.numberInput)!!.setText(java.lang.String.valueOf(minStock))
                AppMethodBeat.o(155165)
                return
            }
        } catch (e: Exception) {
            findViewById<EditText>(ViewIds.numberInput)!!.setText(java.lang.String.valueOf(minStock))
            AppMethodBeat.o(155165)
            return
        }
        updateStock(parseInt)
        AppMethodBeat.o(155165)
    }

    /**
     * Sets stock, refreshes the buttons, syncs the field and notifies the listener. It is called
     * from the buttons, the focus listener and parseInput.
     */
    fun updateStock(newStock: Int) {
        if (PatchDispatcher.dispatch(arrayOf(java.lang.Integer.valueOf(newStock)), this, false, 971, 4).isSupported) {
            return
        }
        AppMethodBeat.i(155173)
        clampStock()
        stock = newStock
        updateButtons()
        val editText = findViewById<EditText>(ViewIds.numberInput)
        if (editText != null) {
            // Comparing first keeps setText from firing the watcher when the text already matches.
            // Without this check, parseInput would call back into this method again.
            if (java.lang.String.valueOf(stock) != editText.text.toString()) {
                editText.setText(java.lang.String.valueOf(stock))
            }
            // Keeps the caret after the last digit while the field has focus.
            if (editText.isFocused) {
                editText.setSelection(editText.text.length)
            }
        }
        if (numberStockListener != null) {
            numberStockListener!!.onStockChanged(stock)
        }
        AppMethodBeat.o(155173)
    }

    /**
     * With the defaults, stock 1 disables minus, and stock 50 disables both plus and max.
     */
    private fun updateButtons() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 971, 5).isSupported) {
            return
        }
        AppMethodBeat.i(155175)
        val controlMinBtn = findViewById<IconfontTextView>(ViewIds.minusButton)
        controlMinBtn?.setEnabled(stock > minStock)
        val controlAddBtn = findViewById<IconfontTextView>(ViewIds.addButton)
        controlAddBtn?.setEnabled(stock < maxStock)
        val maxBtn = findViewById<LuxButton>(ViewIds.maxButton)
        maxBtn?.setEnabled(stock < maxStock)
        AppMethodBeat.o(155175)
    }

    /**
     * GONE also removes the max button's space from the layout.
     */
    fun setNeedShowMaxBtn(needShow: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(java.lang.Boolean.valueOf(needShow)), this, false, 971, 3).isSupported) {
            return
        }
        AppMethodBeat.i(155170)
        val maxBtn = findViewById<LuxButton>(ViewIds.maxButton)
        maxBtn?.visibility = if (!needShow) View.GONE else View.VISIBLE
        AppMethodBeat.o(155170)
    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        AppMethodBeat.i(155185)
        // The layout must be inflated into this view before the findViewById calls below can find
        // the buttons and the field.
        View.inflate(getContext(), LayoutResIds.im_gift_number_stock, this)
        // The first three colors are equal, so pressed, focused and normal states share one color
        // and only the last argument differs.
        val textColor = createTextColor(-14836993, -14836993, -14836993, -2368549)
        val tv_minus = findViewById<IconfontTextView>(ViewIds.minusButton)
        if (tv_minus != null) {
            tv_minus.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchDispatcher.dispatch(arrayOf(view), this, false, 965, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(155146)
                    // updateButtons disables this button once stock is no longer above minStock,
                    // so a click only lowers a stock that is above that bound.
                    stock -= 1
                    this@NumberStockView.updateStock(stock)
                    AppMethodBeat.o(155146)
                }
            })
            tv_minus.setTextColor(textColor)
        }
        val tv_add = findViewById<IconfontTextView>(ViewIds.addButton)
        if (tv_add != null) {
            tv_add.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchDispatcher.dispatch(arrayOf(view), this, false, 966, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(155148)
                    stock += 1
                    this@NumberStockView.updateStock(stock)
                    AppMethodBeat.o(155148)
                }
            })
            tv_add.setTextColor(textColor)
        }
        val max = findViewById<LuxButton>(ViewIds.maxButton)
        if (max != null) {
            max.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchDispatcher.dispatch(arrayOf(view), this, false, 967, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(155151)
                    // Jumps straight to the upper bound, after which updateButtons disables the
                    // plus and max buttons.
                    this@NumberStockView.updateStock(maxStock)
                    AppMethodBeat.o(155151)
                }
            })
            max.setTextColor(textColor)
        }
        val sendNum = findViewById<EditText>(ViewIds.numberInput)
        if (sendNum != null) {
            // The initial text is set before the watcher is attached, so it does not run
            // parseInput.
            sendNum.setText(java.lang.String.valueOf(stock))
            sendNum.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (PatchDispatcher.dispatch(arrayOf(editable), this, false, 968, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(155153)
                    parseInput(editable)
                    AppMethodBeat.o(155153)
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
            // Accepts only the ten digits, so signs and negative numbers cannot be typed.
            sendNum.keyListener = DigitsKeyListener.getInstance("0123456789")
            sendNum.onFocusChangeListener = FocusListener(sendNum, this)
        }
        AppMethodBeat.o(155185)
    }
}
