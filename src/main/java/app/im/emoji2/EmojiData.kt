/*
 * Wraps an EmojiSearch as a Typed list entry whose view type separates entries with search type 2,
 * which return 2, from all others, which return 1.
 */
package app.im.emoji2

import adapter.Typed
import com.bx.im.data.EmojiSearch
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * 表情数据
 */
data class EmojiData(
    val emojiSearch: EmojiSearch) : Typed {

    /**
     * emojiType copies emojiSearch.type once at construction and can be reassigned; getType reads
     * emojiSearch.type, not this field.
     */
    var emojiType: Int = emojiSearch.type

    /**
     * gif 表情返回 2，其余返回 1
     */
    override fun getType(): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 806, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(150781)
        val type = if (emojiSearch.type == 2) {
            2
        } else {
            1
        }
        AppMethodBeat.o(150781)
        return type
    }
}
