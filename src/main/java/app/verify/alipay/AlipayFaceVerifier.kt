/*
 * Attaches or reuses an AlipayFaceFragment in the activity under a fixed tag. It hands out one
 * Flowable per URL, backed by the subject that the fragment stores.
 */
package app.verify.alipay

import androidx.fragment.app.FragmentActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.verification.VerifyResult
import logging.Logger2
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

/**
 * <p>
 * AlipayFaceVerifier 支付宝人脸实名认证
 */
class AlipayFaceVerifier(activity: FragmentActivity) {
    init {
        AppMethodBeat.i(70245);
    }

    /**
     * Declared before fragment because attachFragment reads TAG during construction; if the order
     * were swapped, TAG would still be null there.
     */
    val TAG = "YPP_AliPayFaceVerify"
    val fragment: AlipayFaceFragment = attachFragment(activity)

    init {
        AppMethodBeat.o(70245);
    }

    fun attachFragment(activity: FragmentActivity): AlipayFaceFragment {
        AppMethodBeat.i(70244);
        var fragment = activity.supportFragmentManager.findFragmentByTag(TAG) as? AlipayFaceFragment
        if (fragment == null) {
            fragment = AlipayFaceFragment()
            // 提交事务
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, TAG)
                .commitAllowingStateLoss()
            Logger2.i("add alipay face verify fragment")
        }
        AppMethodBeat.o(70244);
        return fragment
    }

    /**
     * 等待并返回支付宝实名认证结果
     */
    fun startVerify(url: String): Flowable<VerifyResult> {
        AppMethodBeat.i(70243);
        Logger2.i("start alipay face verify")
        var subject = fragment.getSubject(url)
        // Repeated calls with the same URL share one subject, so all returned Flowables get the
        // same result.
        if (subject == null) {
            subject = PublishSubject.create<VerifyResult>()
            fragment.putSubject(url, subject)
        }

        AppMethodBeat.o(70243);
        // LATEST keeps only the newest item when a subscriber falls behind.
        return subject.toFlowable(BackpressureStrategy.LATEST)
    }
}
