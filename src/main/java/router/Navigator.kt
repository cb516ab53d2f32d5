package router

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a link the server hands out: a route path ("/singRoom/moreRoom?catId=1") or a scheme
 * ("st://npage/singRoom/loadRoom?roomId=1"), whose path names the route and whose query fills the
 * route's parameters. An empty link opens nothing.
 */
object Navigator {

    @JvmStatic
    fun go(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        ARouter.getInstance().build(Uri.parse(url.trim())).navigation()
    }
}
