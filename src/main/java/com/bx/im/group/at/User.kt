package com.bx.im.group.at

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

/**
 * A group member @-mentioned in the input: the span object laid over the "@name " text, so the
 * mention is moved and deleted as one piece. id is the member's uid ("1" for everyone); start and
 * end are where the span lay when a deletion began.
 */
class User(val id: String, val name: String) {

    var start = 0
    var end = 0

    /** "@name " with this user as its span, ready to insert into the input. */
    val spannedName: Spannable
        get() {
            val text = SpannableString("@$name ")
            text.setSpan(this, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return text
        }

    fun getHighlightStart(text: Spanned): Int = text.getSpanStart(this)

    fun getHighlightEnd(text: Spanned): Int = text.getSpanEnd(this)
}
