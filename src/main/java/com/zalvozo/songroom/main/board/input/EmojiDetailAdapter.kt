/*
 * Binds one room emoji cell. The name, the lock mask and the background alpha are set right away,
 * while the image loads asynchronously through ResourceLoader into the emoji cache directory. The
 * ImageView is tagged with the item it is bound to, and each load callback touches the view only
 * while that tag still matches, so a recycled cell never shows a late result for another emoji. A
 * load error falls back to the default drawable.
 */
package com.zalvozo.songroom.main.board.input

import app.adapter.ViewHolder
import android.widget.ImageView
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.CRoomEmoji
import com.zalvozo.songroom.kotlin.loadCommonImg
import com.zalvozo.songroom.kotlin.select
import com.zalvozo.songroom.util.CacheDirUtil
import com.elralix.ui.recycleview.BaseQuickAdapter
import loader.LoadCallback
import loader.ResourceLoader

class EmojiDetailAdapter(data: MutableList<CRoomEmoji>?) : BaseQuickAdapter<Any, ViewHolder>(R.layout.ents_item_room_emoji, data as MutableList<Any>?) {

    fun convert(helper: ViewHolder, item: CRoomEmoji) {
        AppMethodBeat.i(42876)
        val ivEmoji = helper.getView<ImageView>(R.id.ivEmoji)
        val txvEmojiName = helper.getView<TextView>(R.id.txvEmojiName)
        // The tag is stored under the R.id.ivEmoji key and is read back by both load callbacks.
        ivEmoji.setTag(R.id.ivEmoji, item)
        ResourceLoader.getInstance().load(object : LoadCallback() {
            override fun getCacheDir(): String {
                AppMethodBeat.i(42858)
                val path = CacheDirUtil.getEmojiCacheDir(mContext)
                AppMethodBeat.o(42858)
                return path
            }

            override fun getUrl(): String? {
                AppMethodBeat.i(42859)
                val url = item.imgUrl

                AppMethodBeat.o(42859)
                return url
            }

            override fun onLoadError(e: java.lang.Exception?) {
                AppMethodBeat.i(42864)
                // Identity comparison: if the view was rebound to another item, even an equal one,
                // the result is dropped.
                if (ivEmoji.getTag(R.id.ivEmoji) === item) {
                    ivEmoji.setImageResource(R.drawable.ents_img_gift_default)
                }
                AppMethodBeat.o(42864)
            }

            override fun onLoadSuccess(path: String?) {
                AppMethodBeat.i(42862)
                if (ivEmoji.getTag(R.id.ivEmoji) === item) {
                    ivEmoji.loadCommonImg(path, R.drawable.ents_img_gift_default)
                }
                AppMethodBeat.o(42862)
            }

        })
        txvEmojiName.setText(item.name)
        // The mask shows only while the emoji is locked, and isUnlock picks the background alpha
        // from 1f and 0.5f.
        helper.setVisible(R.id.ivEmojiMask, !item.isUnlock)
                .setAlpha(R.id.layoutBg, (item.isUnlock).select(1f, 0.5f))
        AppMethodBeat.o(42876)
    }

    override fun convert(helper: ViewHolder?, item: Any?) {
        AppMethodBeat.i(42878)
        // A null holder throws at !!, and any item that isn't a CRoomEmoji throws
        // ClassCastException.
        convert(helper!!, item as CRoomEmoji)
        AppMethodBeat.o(42878)
    }

}
