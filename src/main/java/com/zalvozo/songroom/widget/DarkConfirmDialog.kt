/*
 * Shows a confirmation dialog with a main text, a sub text, and negative and positive buttons,
 * with all texts and both callbacks coming in through the constructor. initView writes the texts,
 * wires the buttons and applies the two visibility flags, so the flags must be set before the view
 * is built. Either button dismisses the dialog and then runs its callback, if there is one.
 */
package com.zalvozo.songroom.widget

import android.os.Bundle
import android.widget.TextView

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.baseui.BaseKotlinDialogFragment
import com.zalvozo.songroom.kotlin.visibleOrGone

class DarkConfirmDialog(
    private val content: String = "",
    private val negativeText: String = "",
    private val positiveText: String = "",
    private var negativeCallback: (() -> Unit)? = null,
    private var positiveCallback: (() -> Unit)? = null,
    private val tvSubContent: String = ""
) : BaseKotlinDialogFragment() {
    /**
     * Read only in initView, where it is passed to visibleOrGone for tvNegative; changing it once
     * the view exists does not update the shown button.
     */
    var isShowNegative = true
    var isShowSubContent = true

    init {
        AppMethodBeat.i(76037)
        AppMethodBeat.o(76037)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment restored from saved state is rebuilt with the defaults: blank texts and no
        // callbacks. It is dismissed at once rather than shown empty.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.ents_chatroom_dialog_dark_confirm
    }

    override fun initView() {
        AppMethodBeat.i(76036)
        mRootView.findViewById<TextView>(R.id.tvContent).text = content
        // tvSubContent here is the String constructor parameter, not a view, and it defaults to an
        // empty string.
        mRootView.findViewById<TextView>(R.id.tvSubContent).text = tvSubContent
        mRootView.findViewById<TextView>(R.id.tvNegative).text = negativeText
        mRootView.findViewById<TextView>(R.id.tvPositive).text = positiveText

        mRootView.findViewById<TextView>(R.id.tvNegative).setOnClickListener {
            AppMethodBeat.i(76013)
            // Dismissing comes before the callback; with a null callback the click only closes the
            // dialog.
            dismiss()
            negativeCallback?.invoke()
            AppMethodBeat.o(76013)
        }
        mRootView.findViewById<TextView>(R.id.tvPositive).setOnClickListener {
            AppMethodBeat.i(76022)
            dismiss()
            positiveCallback?.invoke()
            AppMethodBeat.o(76022)
        }

        mRootView.findViewById<TextView>(R.id.tvNegative).visibleOrGone(isShowNegative)
        mRootView.findViewById<TextView>(R.id.tvSubContent).visibleOrGone(isShowSubContent)
        AppMethodBeat.o(76036)
    }

    override fun dimAmount(): Float {
        return 0.5f
    }

    override fun windowMode(): Int {
        return 1
    }

    override fun onDestroyView() {
        AppMethodBeat.i(76047)
        super.onDestroyView()
        AppMethodBeat.o(76047)
    }
}
