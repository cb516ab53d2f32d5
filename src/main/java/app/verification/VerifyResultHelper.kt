/*
 * Opens VerifyResultActivity; the three calls differ only in the outcome flag and optional
 * description they pass.
 */
package app.verification

import android.content.Context
import com.elralix.verification.ui.VerifyResultActivity

/**
 * 展示驗證結果頁；結果頁關閉時把結論交給 VerifyService
 */
object VerifyResultHelper {

    fun fail(context: Context) {
        VerifyResultActivity.start(context, false)
    }

    /** msg 為空時結果頁用默認的失敗文案 */
    fun failWithMessage(context: Context, msg: String?) {
        VerifyResultActivity.start(context, false, desc = msg)
    }

    /**
     * result defaults to false, so a call without it shows the failure page.
     */
    fun showVerifyResult(context: Context, result: Boolean = false) {
        VerifyResultActivity.start(context, result)
    }
}
