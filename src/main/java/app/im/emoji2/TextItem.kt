/*
 * A TextAssetItem with an empty assetPath, carrying text only.
 */
package app.im.emoji2

class TextItem(
    override val text: String) : TextAssetItem(text, "")
