/*
 * Stateless media helpers: darkening a color, turning milliseconds or seconds into clock text,
 * showing a confirm dialog on the current activity, device checks, reading the user's video
 * autoplay setting and naming timestamped video files. Every method first hands its arguments to
 * PatchDispatcher.dispatch. When the returned PatchResult reports isSupported, the method returns
 * that result (or simply returns) and skips its own body. Otherwise the body runs between
 * AppMethodBeat.i and AppMethodBeat.o, with one id per method. formatSeconds feeds formatDuration,
 * which pads each field through padTwoDigits.
 */
package app.media3

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import androidx.annotation.ColorInt
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.accountservice.AccountService
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.environment.EnvironmentService
import com.velvatra.lux.utils.getString
import app.meta.ContextUtils
import ui.dialog2.AlertDialogHelper
import lifecycle.AppLifecycleManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject

object MediaHelper {
    init {
        AppMethodBeat.i(111539)
        AppMethodBeat.o(111539)
    }

    @JvmStatic
    @ColorInt
    fun darkenColor(@ColorInt color: Int): Int {
        val dispatch: PatchResult = PatchDispatcher.dispatch(arrayOf(color), null, true, 5739, 6)
        if (dispatch.isSupported) {
            return dispatch.result as Int
        }

        AppMethodBeat.i(111530)
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only the HSV value channel drops to 80%, and hue and saturation stay. HSVToColor(hsv)
        // sets alpha to 0xFF, so a translucent input comes back opaque. Example: white has value
        // 1.0, which becomes 0.8 and gives 0xFFCCCCCC.
        hsv[2] = hsv[2] * 0.8f
        @ColorInt val darkened = Color.HSVToColor(hsv)
        AppMethodBeat.o(111530)
        return darkened
    }


    @JvmStatic
    fun padTwoDigits(value: Int): String {
        val dispatch: PatchResult = PatchDispatcher.dispatch(arrayOf(value), null, true, 5739, 3)
        if (dispatch.isSupported) {
            return dispatch.result as String
        }

        AppMethodBeat.i(111525)
        // Only 0..9 get a leading zero: 7 gives "07", 42 gives "42" and 125 gives "125".
        val padded = if (value > 9) value.toString() else "0$value"
        AppMethodBeat.o(111525)
        return padded
    }

    @JvmStatic
    fun formatDuration(millis: Int): String {
        val dispatch: PatchResult = PatchDispatcher.dispatch(arrayOf(millis), null, true, 5739, 1)
        if (dispatch.isSupported) {
            return dispatch.result as String
        }

        AppMethodBeat.i(111521)
        var format: String
        // Under one second the result is always "01", not "00". Under a minute only whole seconds
        // show, so 59,999 ms gives "59". Under an hour the result is minutes:seconds, so 125,000
        // ms gives "02:05". Anything longer is hours:minutes:seconds. Integer division drops
        // fractions of a second.
        if (millis < 1000) {
            format = String.format("%s", padTwoDigits(1))
        } else if (millis < 60000) {
            format = String.format("%s", padTwoDigits(millis / 1000))
        } else if (millis < 3600000) {
            format = String.format(
                "%s:%s",
                padTwoDigits(millis / 60000),
                padTwoDigits((millis % 60000) / 1000)
            )
        } else {
            // Example: 3,725,000 ms gives 1 hour, then 125,000 / 60,000 = 2 minutes and 5,000 /
            // 1000 = 5 seconds, so the result is "01:02:05". Hours are not capped at two digits.
            format = String.format(
                "%s:%s:%s",
                padTwoDigits(millis / 3600000),
                padTwoDigits((millis % 3600000) / 60000),
                padTwoDigits((millis % 60000) / 1000)
            )
        }
        AppMethodBeat.o(111521)
        return format
    }

    @JvmStatic
    fun formatSeconds(seconds: String?): String {
        val dispatch: PatchResult = PatchDispatcher.dispatch(arrayOf(seconds), null, true, 5739, 0)
        if (dispatch.isSupported) {
            return dispatch.result as String
        }

        AppMethodBeat.i(111518)
        var f = 0.0f
        try {
            if (seconds != null) {
                // Seconds are scaled to milliseconds, so "1.5" becomes 1500 and prints "01". Null
                // or unparseable input leaves f at 0, which also prints "01".
                f = seconds.toFloat() * 1000
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val formatted = formatDuration(f.toInt())
        AppMethodBeat.o(111518)
        return formatted
    }

    @JvmOverloads
    @JvmStatic
    fun showConfirmDialog(onClickListener: DialogInterface.OnClickListener? = null) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(onClickListener), null, true, 5739, 10)
                .isSupported
        ) {
            return
        }
        AppMethodBeat.i(111534)
        val lifecycleManager = AppLifecycleManager.getInstance()
        val activity = lifecycleManager.getCurrentActivity()
        // With no current activity nothing is shown and the listener never fires. AppMethodBeat.o
        // still runs to match the .i call above.
        if (activity == null) {
            AppMethodBeat.o(111534)
            return
        }
        AlertDialogHelper.Builder(activity)
            .setMessage(AudioAuxHolder.confirmDialogMessage.getString())
            .setPositiveButton(AudioAuxHolder.confirmDialogButton.getString(), onClickListener)
            .show()
        AppMethodBeat.o(111534)
    }

    @JvmStatic
    fun showDefaultDialog() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 5739, 11).isSupported) {
            return
        }
        AppMethodBeat.i(111536)
        showConfirmDialog()
        AppMethodBeat.o(111536)
    }

    @JvmStatic
    fun millisToSecondsString(millis: Long): String? {
        val dispatch: PatchResult = PatchDispatcher.dispatch(arrayOf(millis), null, true, 5739, 4)
        if (dispatch.isSupported) {
            return dispatch.result as String
        }

        AppMethodBeat.i(111527)
        // TimeUnit truncates, so 1,999 ms gives "1" and anything under 1000 gives "0".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis).toString()
        AppMethodBeat.o(111527)
        return seconds
    }

    @JvmStatic
    fun hasCamera(context: Context): Boolean {
        val dispatch: PatchResult = PatchDispatcher.dispatch(arrayOf(context), null, true, 5739, 5)
        if (dispatch.isSupported) {
            return (dispatch.result as Boolean)
        }

        AppMethodBeat.i(111529)
        // The result is true when either the camera feature or the front camera feature is
        // reported. The front check runs only if the first check is false.
        val cameraAvailable = context.packageManager.hasSystemFeature("android.hardware.camera") || context.packageManager.hasSystemFeature(
            "android.hardware.camera.front"
        )
        AppMethodBeat.o(111529)
        return cameraAvailable
    }

    @JvmStatic
    fun isChromiumBrowser(): Boolean {
        val dispatch: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 5739, 7)
        if (dispatch.isSupported) {
            return (dispatch.result as Boolean)
        }

        AppMethodBeat.i(111531)
        // Both BRAND and MANUFACTURER must equal "chromium", ignoring case. A match on only one
        // gives false.
        val isChromium = Build.BRAND.equals(
            "chromium",
            true
        ) && Build.MANUFACTURER.equals(
            "chromium",
            true
        )
        AppMethodBeat.o(111531)
        return isChromium
    }

    @JvmStatic
    fun isVideoAutoPlay(): Boolean {
        val dispatch: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 5739, 9)
        if (dispatch.isSupported) {
            return (dispatch.result as Boolean)
        }

        AppMethodBeat.i(111533)
        // The status stays "0" when the user info is null, the key is absent, or reading it throws
        // any Throwable.
        var videoAutoPlayStatus = "0"
        try {
            videoAutoPlayStatus =
                AccountService.getInstance().getUserInfo(
                    JSONObject::class.java
                )?.optString("videoAutoPlayStatus", "0") ?: "0"

        } catch (ignored: Throwable) {
            // keep the default status
        }
        // "1" always plays, and "2" plays only while Wi-Fi is connected at the moment of the call.
        // Any other value never plays.
        val autoPlay: Boolean = if ("2" == videoAutoPlayStatus) {
            ContextUtils.isWifiConnected(EnvironmentService.getInstance().context)
        } else {
            "1" == videoAutoPlayStatus
        }
        AppMethodBeat.o(111533)
        return autoPlay
    }

    @JvmStatic
    fun createVideoFile(context: Context?, dir: String?, extension: String): File {
        val dispatch: PatchResult = PatchDispatcher.dispatch(
            arrayOf(
                context,
                dir,
                extension
            ), null, true, 5739, 8
        )
        if (dispatch.isSupported) {
            return dispatch.result as File
        }

        AppMethodBeat.i(111532)
        // A null dir falls back to the external cache directory of the context, or its internal
        // cache directory when external storage is unavailable.
        var outputDir: String?
        if (dir == null) {
            val ctx = context ?: EnvironmentService.getInstance().context
            outputDir = (ctx?.externalCacheDir ?: ctx?.cacheDir)?.absolutePath
        } else {
            outputDir = dir
        }
        // Names have one-second resolution and no counter, so two calls in the same second with
        // the same dir and extension get the same path.
        val timeStamp: String? = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        val file = File(outputDir)
        // Only the directory is created here. The returned File is just a path and is not created
        // on disk.
        file.mkdirs()
        // The extension is appended right after the timestamp, so it must carry its own dot:
        // ".mp4" gives VID_<yyyyMMdd_HHmmss>.mp4.
        val videoFile = File(file, "VID_" + timeStamp + extension)
        AppMethodBeat.o(111532)
        return videoFile
    }

}
