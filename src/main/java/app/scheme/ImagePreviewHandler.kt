/*
 * Handles an image-preview bridge request. It turns the "urls" array from params into a list of
 * picture models, finds the entry equal to "current", and routes to the image preview screen with
 * that list and its starting index. If "urls" is missing or empty, the call ends without
 * navigating.
 */
package app.scheme

import anim.PreviewAnim
import app.bridge.ActionHandler
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.model.PicUrlModel
import h5.bridge.H5BridgeContext

class ImagePreviewHandler : ActionHandler {
    override fun handle(context: H5BridgeContext?, params: JSONObject?, callback: () -> Unit) {
        AppMethodBeat.i(150920)
        val urls = params?.getJSONArray("urls")
        val current = params?.getString("current") ?: ""
        val size = urls?.size ?: 0
        if (size == 0) {
            AppMethodBeat.o(150920)
            return
        }
        // Stays 0 when no URL equals current. With duplicates the last match wins: urls [a, b, a]
        // with current a gives 2.
        var position = 0
        val picList = ArrayList<PicUrlModel>()
        for (index in 0 until size) {
            // A null array element becomes the text "null" through Kotlin's nullable toString.
            val model = PicUrlModel(urls?.get(index).toString())
            picList.add(model)
            if (model.picUrl == current) {
                position = index
            }
        }
        ARouter.getInstance().build("/bximage/preview")
            .withSerializable("key_picurl_model", picList)
            .withInt("key_photo_position", position)
            .withTransition(PreviewAnim.enterAnim, 0)
            .navigation()
        AppMethodBeat.o(150920)
    }
}
