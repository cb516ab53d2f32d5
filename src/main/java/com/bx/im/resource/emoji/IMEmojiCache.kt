package com.bx.im.resource.emoji

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.im.emoji2.ListItem
import app.im.emoji2.TextAssetItem
import app.im.emoji2.TitleItem
import com.bx.im.data.RecentEmojis
import com.velvatra.environment.EnvironmentService

/**
 * The loaded emoji bitmaps by tag, the tags of the current pack, and the user's recent emojis
 * (newest first, at most recentMaxCount); the system emoji page lists both.
 */
class IMEmojiCache {
    private val bitmaps = HashMap<String, Bitmap>()
    private val tags = LinkedHashSet<String>()
    private val recent = ArrayList<TextAssetItem>()
    private var recentMaxCount = 8

    /**
     * The system emoji page: the recent emojis under their title (when there are any), then every
     * emoji of the pack under its title.
     */
    @Synchronized
    fun getRecentList(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()
        if (recent.isNotEmpty()) {
            list.add(TitleItem("最近使用"))
            list.addAll(recent)
        }
        if (tags.isNotEmpty()) {
            list.add(TitleItem("所有表情"))
            tags.forEach { list.add(TextAssetItem(it, "")) }
        }
        return list
    }

    @Synchronized
    fun getBitmap(tag: String): Bitmap? = bitmaps[tag]

    fun getDrawable(tag: String): Drawable? {
        val bitmap = getBitmap(tag) ?: return null
        return BitmapDrawable(EnvironmentService.getInstance().context.resources, bitmap)
    }

    @Synchronized
    fun putBitmap(tag: String, bitmap: Bitmap) {
        bitmaps[tag] = bitmap
    }

    @Synchronized
    fun addTag(tag: String) {
        tags.add(tag)
    }

    @Synchronized
    fun clear() {
        bitmaps.clear()
        tags.clear()
    }

    @Synchronized
    fun setRecentEmojis(list: List<RecentEmojis>?) {
        recent.clear()
        list?.forEach {
            val text = it.text
            if (!text.isNullOrEmpty() && recent.size < recentMaxCount) {
                recent.add(TextAssetItem(text, it.assetPath ?: ""))
            }
        }
    }

    @Synchronized
    fun addRecentEmoji(entry: TextAssetItem) {
        recent.remove(entry)
        recent.add(0, entry)
        while (recent.size > recentMaxCount) {
            recent.removeAt(recent.size - 1)
        }
    }

    /**
     * Keeps the newest maxCount entries and hands the texts it dropped to onDropped.
     */
    fun setRecentMaxCount(maxCount: Int, onDropped: (List<String>) -> Unit) {
        val dropped = ArrayList<String>()
        synchronized(this) {
            recentMaxCount = maxCount
            while (recent.size > maxCount) {
                dropped.add(recent.removeAt(recent.size - 1).text)
            }
        }
        if (dropped.isNotEmpty()) {
            onDropped(dropped)
        }
    }
}
