/*
 * Shows a diamond icon from a URL in an ImageView. The file loader is given the URL and the common
 * cache directory, and on success the loaded file is decoded into a drawable and set on the view.
 * A position tag written on the view before the load lets a late callback see that the view now
 * belongs to another item and skip it.
 */
package com.zalvozo.songroom.util

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.main.EntRoomModule
import loader.LoadCallback as FileLoadCallback
import loader.ResourceLoader as FileLoader

object DiamondUtil {

    fun getDiamondDrawable(context: Context, filePath: String?): Drawable? {
        AppMethodBeat.i(75801);
        val options = BitmapFactory.Options()
        // A sample size of 1 decodes at full size. If the file cannot be decoded, decodeFile gives
        // null and a BitmapDrawable without a bitmap is still returned.
        options.inSampleSize = 1
        val bitmap = BitmapFactory.decodeFile(filePath, options)
        val drawable = BitmapDrawable(context.resources, bitmap)
        AppMethodBeat.o(75801);
        return drawable
    }

    fun getDiamondIconDir(): String {
        AppMethodBeat.i(75798);
        val string =
            CacheDirUtil.getCommonCacheDir(EntRoomModule.appContext)
        AppMethodBeat.o(75798);
        return string;
    }

    fun loadDiamondIcon(url: String?, imageView: ImageView?, position: Int = 0) {
        AppMethodBeat.i(75795);
        if (url == null) {
            AppMethodBeat.o(75795);
            return
        }

        // Suppose a view is reused for position 7 while position 3 is still loading: it ends up
        // tagged 7, so the callback for 3 leaves it alone. Callers that omit position all share
        // tag 0, so any of their results is accepted.
        imageView?.setTag(R.id.ents_chatroom_msg_id, position)

        FileLoader.getInstance().load(object : FileLoadCallback() {
            override fun onLoadSuccess(filePath: String?) {
                AppMethodBeat.i(75788);
                // 处理展示，选择最新的。
                imageView?.let {
                    val tagId = it.getTag(R.id.ents_chatroom_msg_id)
                    if (tagId == position) {
                        it.setImageDrawable(getDiamondDrawable(it.context, filePath))
                    }
                }
                AppMethodBeat.o(75788);
            }

            override fun getUrl(): String {
                return url
            }

            override fun getCacheDir(): String {
                AppMethodBeat.i(75783);
                val string =
                    getDiamondIconDir()
                AppMethodBeat.o(75783);
                return string;
            }
        })
        AppMethodBeat.o(75795);
    }

}
