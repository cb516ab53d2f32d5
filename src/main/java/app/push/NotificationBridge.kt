/*
 * Implements the ShareSheet callbacks by forwarding them to YppNotificationManager and to the app
 * environment. Each override first calls PatchDispatcher.dispatch and, when the result
 * isSupported, returns early with result.result or with nothing. Otherwise its body runs between
 * AppMethodBeat.i and AppMethodBeat.o.
 */
package app.push

import android.graphics.drawable.Drawable

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.notification.YppNotificationManager
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.environment.EnvironmentService

import app.badge2.AppNameHelper
import app.ui.callback.ShareSheet
import app.notification.NotificationBuilder

object NotificationBridge : ShareSheet {

    init {
        AppMethodBeat.i(119837)
        AppMethodBeat.o(119837)
    }

    /**
     * Cancels the notification identified by id and tag through YppNotificationManager.cancel; it
     * shows nothing.
     */
    @Override
    override fun notifyChange(id: Int, tag: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(id, tag), this, false, 6862, 7).isSupported) {
            return
        }
        AppMethodBeat.i(119831)
        YppNotificationManager.cancel(id, tag)
        AppMethodBeat.o(119831)
    }

    /**
     * Builds the notification and shows it through showOnChannel. loadThumbnail instead uses plain
     * show, and that call is the only difference between the two.
     */
    @Override
    override fun loadImage(id: Int, tag: String?, builder: NotificationBuilder) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(Integer.valueOf(id), tag, builder), this, false, 6862, 4).isSupported) {
            return
        }
        AppMethodBeat.i(119823)
        YppNotificationManager.showOnChannel(id, tag, builder.build())
        AppMethodBeat.o(119823)
    }

    @Override
    override fun loadThumbnail(id: Int, tag: String?, builder: NotificationBuilder) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(Integer.valueOf(id), tag, builder), this, false, 6862, 6).isSupported) {
            return
        }
        AppMethodBeat.i(119829)
        YppNotificationManager.show(id, tag, builder.build())
        AppMethodBeat.o(119829)
    }

    /**
     * Supplies the large-icon drawable held by YppNotificationManager.
     */
    @Override
    override fun getIcon(): Drawable? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 6862, 8)
        if (result.isSupported) {
            return result.result as Drawable?
        }
        AppMethodBeat.i(119832)
        val largeIconDrawable = YppNotificationManager.getLargeIconDrawable()
        AppMethodBeat.o(119832)
        return largeIconDrawable
    }

    /**
     * Returns the app name read from the environment's context, the same value for every
     * notification.
     */
    @Override
    override fun getTitle(): String? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 6862, 9)
        if (result.isSupported) {
            return result.result as String?
        }
        AppMethodBeat.i(119834)
        val appName = AppNameHelper.getAppName(EnvironmentService.getInstance().context)
        AppMethodBeat.o(119834)
        return appName
    }
}
