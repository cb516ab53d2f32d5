/*
 * A SAX handler that reads the bundled emoji/emoji.xml asset and turns each Emoticon element into
 * a TextAssetItem. parseEmojiXml passes this handler to AssetImageLoader.parseAssetXml, which
 * drives startElement. A Catalog element sets the title that prefixes the paths of the Emoticon
 * elements after it. Both listeners must be set before parsing, because items are pushed to them
 * as elements are read and are not kept.
 */
package chat.emoji

import android.content.Context
import app.im.emoji2.TextAssetItem
import app.im.session2.AssetImageLoader
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 *  解析 emoji/emoji.xml  获取所有列的内容。
 */
class EmojiXmlParser() : DefaultHandler() {

    private var onEmoticonListener: ((TextAssetItem) -> Unit)? = null

    private var onDefaultEmoticonListener:  ((TextAssetItem) -> Unit)? = null

    fun setOnDefaultEmoticonListener(onDefaultEmoticonListener:  ((TextAssetItem) -> Unit)?) {
        this.onDefaultEmoticonListener = onDefaultEmoticonListener
    }
    /**
     * State carried between callbacks: the title of the most recent Catalog applies to every
     * following Emoticon until the next Catalog.
     */
    private var catalogTitle = ""


    fun parseEmojiXml(context: Context) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(context), this, false, 1700, 0).isSupported) {
            return
        }
        AppMethodBeat.i(170861)
        AssetImageLoader.parseAssetXml(context, "emoji/emoji.xml", this)
        AppMethodBeat.o(170861)
    }

    fun setOnEmoticonListener(onEmoticonListener: ((TextAssetItem) -> Unit)?) {
        this.onEmoticonListener = onEmoticonListener
    }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(uri, localName, qName, attributes), this, false, 1700, 1).isSupported) {
            return
        }
        AppMethodBeat.i(170862)
        // Without attributes, no Catalog title or Emoticon fields can be read, so the element is
        // ignored.
        if (attributes == null) {
            AppMethodBeat.o(170862)
            return
        }

        if (localName == "Catalog") {
            catalogTitle = attributes.getValue(uri, "Title")
        } else if (localName == "Emoticon") {
            val tag = attributes.getValue(uri, "Tag")
            val file = attributes.getValue(uri, "File")

            // 拼接前缀
            val path = "emoji/$catalogTitle/$file"

            // Every item goes to the general listener. Items under the default catalog also go to
            // the default listener, so they are delivered twice.
            TextAssetItem(tag, path).apply {
                onEmoticonListener?.invoke(this)

                if (catalogTitle == "default") {
                    onDefaultEmoticonListener?.invoke(this)
                }
            }
        }
        AppMethodBeat.o(170862)
    }

    private companion object
}
