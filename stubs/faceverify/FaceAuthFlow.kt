package faceverify

import android.app.Activity
import android.os.Build
import com.elralix.verification.VerifyResult
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

/**
 * Stand-in for the face-detection SDK (liveness capture by faceId, device meta info). There is no
 * camera here: verify() runs the capture for the faceId the server issued and reports it done
 * (success, errorCode -1000, the SDK's result code "1000"), so the app then asks its server for the
 * outcome of that order. A blank faceId fails with the SDK's "no faceId" code; a finished activity
 * counts as the user leaving (41000). Like the SDK, which shows its capture screen first, it answers
 * later on the main thread, never within the call.
 */
object FaceAuthFlow {

    /** The device description the server needs before it issues a faceId. */
    fun metaInfo(): String = JSONObject()
        .put("deviceType", "android")
        .put("model", Build.MODEL ?: "")
        .put("osVersion", Build.VERSION.RELEASE ?: "")
        .put("sdkVersion", "1.0.0")
        .toString()

    fun verify(activity: Activity, faceId: String, needVideo: Int?): Flowable<VerifyResult> =
        Flowable.fromCallable {
            val code = when {
                faceId.isBlank() -> "1001"
                activity.isFinishing -> "41000"
                else -> "1000"
            }
            VerifyResult(code == "1000", -1000).also { it.txFaceResultCode = code }
        }.subscribeOn(AndroidSchedulers.mainThread())
}
