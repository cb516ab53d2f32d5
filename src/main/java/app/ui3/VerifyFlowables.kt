/*
 * Builds a one-item Flowable holding a VerifyResult with false as its first argument, delivered on
 * the Android main thread.
 */
package app.ui3

import com.elralix.verification.VerifyResult
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

object VerifyFlowables {

    @JvmStatic
    fun verifyFlowable(value: Int, extraValue: Int? = null): Flowable<VerifyResult> {
        return Flowable.just(VerifyResult(false, value, extraValue))
            .observeOn(AndroidSchedulers.mainThread())
    }
}
