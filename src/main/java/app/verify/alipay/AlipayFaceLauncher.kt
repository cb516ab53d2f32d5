/*
 * Starts Alipay face verification. verify opens the given URL in Alipay through an ACTION_VIEW
 * intent and returns a Flowable that AlipayFaceFragment completes once the activity resumes.
 * isAlipayInstalled lets callers check for the package first; verify itself does not check.
 */
package app.verify.alipay

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.meta.AppInfo
import app.ui3.VerifyFlowables
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.verification.VerifyResult
import logging.Logger2
import io.reactivex.Flowable

/**
 * <p>
 * AlipayFaceLauncher 支付宝实名认证加载器
 */
object AlipayFaceLauncher {

    init {
        AppMethodBeat.i(70257);
        AppMethodBeat.o(70257);
    }

    /**
     * 检查支付宝是否安装
     */
    fun isAlipayInstalled(context: Context): Boolean {
        AppMethodBeat.i(70256);
        val installed = AppInfo.isAppInstalled(context, "com.eg.android.AlipayGphone")
        AppMethodBeat.o(70256);
        return installed
    }

    /**
     * 通过url启动支付宝
     */
    fun launchAlipayUrl(context: Context, url: String) {
        AppMethodBeat.i(70251);
        try {
            val action = Intent()
            action.action = Intent.ACTION_VIEW
            // NEW_TASK lets the launch work from a non-Activity context.
            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action.data = Uri.parse(url)
            context.startActivity(action)
            Logger2.d("launch alipay url: $url")
        } catch (e: Exception) {
            Logger2.d("launch alipay url: $url + failed: ${e.message}")
        }
        AppMethodBeat.o(70251);
    }

    fun verify(activity: FragmentActivity, url: String?): Flowable<VerifyResult> {
        AppMethodBeat.i(70253);
        if (url.isNullOrBlank()) {
            // A null or blank URL launches nothing and returns the -1 flowable from
            // VerifyFlowables instead.
            val flowable = VerifyFlowables.verifyFlowable(-1)
            AppMethodBeat.o(70253);
            return flowable
        }
        AlipayFaceLauncher.launchAlipayUrl(activity, url)
        val flowObs = AlipayFaceVerifier(activity).startVerify(url)
        AppMethodBeat.o(70253);
        return flowObs
    }
}
