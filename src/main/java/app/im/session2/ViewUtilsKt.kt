package app.im.session2

import android.os.Looper
import android.view.View
import app.text2.setVisible
import kotlin.collections.filterNotNull

/**
 * 判断是否是主线程
 */
fun isMainThread(): Boolean {
    // myLooper() is null on a thread without a looper, so such threads report false.
    return Looper.getMainLooper() == Looper.myLooper()
}

/**
 * 判断参数是否全部不为null
 * @param args Array<out Any?>
 */
fun allNotNull(vararg args: Any?): Boolean {
    // An empty argument list counts as all not null and returns true.
    return args.filterNotNull().size == args.size
}

/**
 * disableViews
 * @param views Array<out View?>
 */
fun disableViews(vararg views: View?) {
    // Null entries are skipped, so callers may pass views that are not yet bound.
    for (v in views) if (v != null) setVisible(v, false)
}

/**
 * enable
 * @param views Array<out View?>
 */
fun enableViews(vararg views: View?) {
    for (v in views) if (v != null) setVisible(v, true)
}

/**
 * 显示view
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 隐藏view
 */
fun View.gone() {
    visibility = View.GONE
}
