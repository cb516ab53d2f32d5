/*
 * Exposes two script-callable methods under the plugin name BXPhotosBrowser that open the
 * /bximage/preview route with a start position and a list of PicUrlModel entries. Both read
 * selectedIndex and imgUrlList from the args, turn each list entry into a PicUrlModel, and pass
 * the list as a serializable extra through ARouter. The promise is resolved after navigation, or
 * straight away when args is null. It is rejected with the exception message when any step throws.
 */
package app.photos

import com.alibaba.android.arouter.launcher.ARouter
import com.mt.repository.model.PicUrlModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.github.midatix.jscore.JavaValue
import com.velvatra.avenger.base.PatchDispatcher
import pf.d
import pf.g_2
import pf.i_2
import pub.doric.DoricContext
import pub.doric.extension.bridge.DoricMethod
import pub.doric.extension.bridge.DoricPlugin
import pub.doric.extension.bridge.DoricPromise
import pub.doric.plugin.DoricJavaPlugin

@DoricPlugin(name = "BXPhotosBrowser")
class PhotosBrowserPlugin(doricContext: DoricContext?) : DoricJavaPlugin(doricContext) {

    @DoricMethod(name = "showPhotos")
    fun showPhotos(args: i_2?, promise: DoricPromise?) {
        // A supported dispatch ends the call early, before the promise is either resolved or
        // rejected.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(args, promise), this, false, 3661, 0).isSupported) {
            return
        }
        AppMethodBeat.i(56175);
        try {
            if (args != null) {
                // A selectedIndex that is not a g_2 throws ClassCastException here, and the catch
                // turns that into a promise rejection.
                val index = (args.a("selectedIndex") as g_2).c()
                val imgUrlList = args.a("imgUrlList") as d

                val pArr = arrayListOf<PicUrlModel>()
                for (i in 0 until imgUrlList.c()) {
                    val url = imgUrlList.a(i)
                    // Each entry becomes a URL string through toString, whatever type a returns
                    // for it.
                    pArr.add(PicUrlModel(url.toString()))
                }
                ARouter.getInstance().build("/bximage/preview")
                    .withInt("key_photo_position", index)
                    .withSerializable("key_picurl_model", pArr)
                    .navigation()
            }
            promise?.resolve()
        } catch (e: Exception) {
            e.printStackTrace()
            promise?.reject(JavaValue(e.localizedMessage))
        }
        AppMethodBeat.o(56175);
    }

    @DoricMethod(name = "showMix")
    fun showMix(args: i_2?, promise: DoricPromise?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(args, promise), this, false, 3661, 1).isSupported) {
            return
        }
        AppMethodBeat.i(56180);
        try {
            if (args != null) {
                val selectedIndex = args.a("selectedIndex") as g_2
                val mixedModelList = args.a("imgUrlList") as d

                val pArr = arrayListOf<PicUrlModel>()
                for (i in 0 until mixedModelList.c()) {
                    // Entries that are not i_2 become null through the as? cast and yield a
                    // PicUrlModel with both URLs null instead of failing the call; when a returns
                    // null for a key, that URL is passed as null.
                    val mixedModel = mixedModelList.a(i) as? i_2
                    val imgUrl = mixedModel?.a("imgUrl")
                    val videoUrl = mixedModel?.a("videoUrl")
                    pArr.add(PicUrlModel(imgUrl?.toString(), videoUrl?.toString()))
                }

                ARouter.getInstance().build("/bximage/preview")
                    .withInt("key_photo_position", selectedIndex.c())
                    .withSerializable("key_picurl_model", pArr)
                    .navigation()
            }
            promise?.resolve()
        } catch (e: Exception) {
            e.printStackTrace()
            promise?.reject(JavaValue(e.localizedMessage))
        }
        AppMethodBeat.o(56180);
    }

}
