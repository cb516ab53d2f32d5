package app.ui3

import com.elralix.verification.VerifyResult
import va0.Flowable
import app.schedulers.AndroidSchedulers

object VerifyFlowables {

    @JvmStatic
    fun verifyFlowable(value: Int, extraValue: Int? = null): Flowable<VerifyResult> {
        // Emits exactly one result built with false; extraValue stays null when omitted.
        return Flowable.just(VerifyResult(false, value, extraValue))
            .N(AndroidSchedulers.mainThread())
    }
}
