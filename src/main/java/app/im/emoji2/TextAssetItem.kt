/*
 * A base list item holding a text and an asset path, whose equality and hash depend on text alone.
 * Two items with the same text but different assetPath values are therefore equal.
 */
package app.im.emoji2

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * 基础文本资源对象
 */
open class TextAssetItem(
    open val text: String,
    open val assetPath: String) : ListItem {

    override fun equals(other: Any?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf(other), this, false, 832, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(151158)
        if (this === other){
            AppMethodBeat.o(151158)
            return true
        }
        // The is check accepts subclasses, so a TextItem can equal a TextAssetItem with the same
        // text.
        if (other !is TextAssetItem){
            AppMethodBeat.o(151158)
            return false
        }
        val areEqual = text == other.text
        AppMethodBeat.o(151158)
        return areEqual
    }

    /**
     * Hashes text alone, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 832, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        AppMethodBeat.i(151160)
        val hashCode = text.hashCode()
        AppMethodBeat.o(151160)
        return hashCode
    }
}
