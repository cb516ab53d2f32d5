/*
 * Toolbar, keyboard and string helpers, exposed as static methods for Java callers. The methods
 * share no state. The keyboard helper defers its work to the view's message queue.
 * parseLongOrDefault and splitSignature turn blank input into a default or an empty list, and
 * decodeSecret returns null for blank input.
 */
package app.ui3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.ResultReceiver
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.fragments.FragmentUtils
import com.velvatra.lux.utils.getString
import com.velvatra.lux.widget.toolbar.LuxToolbar
import com.velvatra.lux.widget.toolbar.ToolbarItem
import java.nio.charset.StandardCharsets

object AppUtils2 {

    @JvmStatic
    fun addBackButton(toolbar: LuxToolbar, activity: Activity): LuxToolbar {
        val imageView = ImageView(toolbar.context)
        imageView.setImageResource(AppDrawables.backIcon)
        // The listener captures the activity, so a tap on the back item runs that activity's
        // onBackPressed.
        return toolbar.addLeftItem(ToolbarItem(2, imageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity.onBackPressed()
            }
        }))
    }

    @JvmStatic
    fun getAppLabel(application: Application): String? {
        // Reads only labelRes, the label's resource id, and turns it into text through the
        // imported getString extension.
        return application.applicationInfo.labelRes.getString()
    }

    @JvmStatic
    fun showKeyboardDelayed(activity: Activity?, view: View?) {
        if (activity == null || activity.isFinishing || view == null) {
            return
        }
        // The work runs 500 ms later on the view's queue, so the runnable checks the activity
        // again, since it may have finished during the wait.
        c@ view.postDelayed(object : Runnable {
            override fun run() {
                try {
                    if (FragmentUtils.isActivityFinished(activity)) {
                        return
                    }
                    val imm: InputMethodManager? =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm == null) {
                        return
                    }
                    view.requestFocus()
                    // showSoftInputUnchecked is hidden, so it is reached through reflection
                    val method = imm.javaClass.getMethod(
                        "showSoftInputUnchecked",
                        Int::class.javaPrimitiveType,
                        ResultReceiver::class.java
                    )
                    method.isAccessible = true
                    method.invoke(imm, 0, null)
                } catch (e: Exception) {
                    // Any failure is printed and otherwise ignored, so the keyboard just stays
                    // hidden; this includes the reflective lookup not finding the method.
                    e.printStackTrace()
                }
            }
        }, 500)
    }

    @JvmStatic
    fun parseLongOrDefault(s: String?, defaultValue: Long = 0): Long {
        if (s.isNullOrBlank()) {
            return defaultValue
        }
        try {
            // toLong rejects surrounding spaces and values beyond Long range, so " 12" falls back
            // to defaultValue, while "-12" gives -12.
            return s.toLong()
        } catch (e: Exception) {
            // ignore
        }
        return defaultValue
    }

    // Splits "a(b)[c]" into a, b and c, scanning from the end
    @JvmStatic
    fun splitSignature(s: String?): List<String> {
        if (s.isNullOrBlank()) {
            return emptyList()
        }
        val sungRangStartIndex = s.length - 1
        var sungRangEndIndex = 0
        var nameRangStartIndex = 0
        var nameRangEndIndex = 0
        var typeRangEndIndex = 0
        // Trace for "a(b)[c]": the scan from index 6 sets typeRangEndIndex 6, nameRangEndIndex 4
        // and nameRangStartIndex 3, then stops at '(' with sungRangEndIndex 1, giving "a", "b" and
        // "c". Only the last '(' counts.
        for (i in sungRangStartIndex downTo 0) {
            when {
                s[i] == '(' -> {
                    sungRangEndIndex = i
                    break
                }
                s[i] == ')' -> {
                    nameRangStartIndex = i
                }
                s[i] == '[' -> {
                    nameRangEndIndex = i
                }
                s[i] == ']' -> {
                    typeRangEndIndex = i
                }
            }
        }
        val result = ArrayList<String>()
        // Non-blank input always yields three entries. With no '(', the first entry is empty, and
        // "abc" gives three empty strings.
        result.add(s.substring(0, sungRangEndIndex))
        result.add(if (sungRangEndIndex < nameRangStartIndex) s.substring(sungRangEndIndex + 1, nameRangStartIndex) else "")
        result.add(if (nameRangEndIndex < typeRangEndIndex) s.substring(nameRangEndIndex + 1, typeRangEndIndex) else "")
        return result
    }

    // Decodes Base64 and drops the first 6 characters
    @JvmStatic
    fun decodeSecret(secret: String?): String? {
        if (secret.isNullOrBlank()) {
            return null
        }
        // Base64.decode throws on malformed input, and substring throws if the decoded text is
        // shorter than six characters.
        val decoded = String(Base64.decode(secret, Base64.DEFAULT), StandardCharsets.UTF_8)
        return decoded.substring(6)
    }
}
