/*
 * Shows an animated sticker message by loading the attachment's sticker URL as a GIF into a single
 * image view. The view is looked up once in the constructor, and bind does the loading on every
 * rebind. Nothing happens when the attachment is not a DynamicStickerAttachment.
 */
package app.imsession

import android.view.View
import app.im.DrawableRes2
import app.im.ViewIds
import app.gif.decode.GifDecodeOptions
import app.image2.RequestManagers
import com.bumptech.glide.load.DecodeFormat
import com.bx.baseim.extension.session.DynamicStickerAttachment
import com.bx.baseim.msg.IMMessageBase
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import im.group.recycler.BaseMsgHolder

class DynamicStickerHolder(itemView: View) : BaseMsgHolder(itemView) {
    var stickerView: YppImageView? = null
    init {
        AppMethodBeat.i(165473)
        stickerView = itemView.findViewById(ViewIds.sticker)
        AppMethodBeat.o(165473)
    }

    override fun bind(data: IMMessageBase, position: Int) {
        if (PatchDispatcher.dispatch(arrayOf(data, position), this, false, 1313, 0).isSupported) return
        AppMethodBeat.i(165472)
        val attachment = data.msgAttachment as? DynamicStickerAttachment
        // A non-sticker attachment leaves the image from any earlier bind in place.
        if (attachment == null) {
            AppMethodBeat.o(165472)
            return
        }
        stickerView?.apply {
            val def = DrawableRes2.stickerPlaceholder
            // Decodes as a GIF in ARGB_8888, which keeps full 32-bit color with alpha. One
            // drawable serves as both the loading placeholder and the error image.
            RequestManagers.with(this)
                    .asGif()
                    .setOption(GifDecodeOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    .loadString(attachment.stickerUrl)
                    .setPlaceholder(def)
                    .setErrorId(def)
                    .into(this)
        }
        AppMethodBeat.o(165472)
    }
}
