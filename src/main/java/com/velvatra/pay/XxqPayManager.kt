/*
 * Turns payment result codes into calls on a softly held PayCallback and, after a success,
 * refreshes the account balance. onPayResult calls onComplete for code 1 and then
 * retryPendingPayment, which runs loadBalance only when the session is pending. loadBalance
 * subscribes a BalanceCallback to BalanceRepository.fetchBalance and keeps the disposable in the
 * subscription group. BalanceCallback hands a non-null balance to PaySubject.instance, which
 * passes it on to the balance listeners. The class is reached through a single lazily created
 * instance.
 */
package com.velvatra.pay

import pay.balance.PayCallback
import certification.DialogResultSubscriber
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.pay.api.model.AccountBalance
import java.lang.ref.SoftReference
import payment.PaymentSession
import app.pay.balance.BalanceRepository
import subscription.SubscriptionGroup

class XxqPayManager {
    /**
     * A soft reference can be cleared by the garbage collector, and get() then returns null, so
     * that result is dropped without notice.
     */
    var listener: SoftReference<PayCallback>? = null
    /**
     * Set from outside this class; only isPending and scene() are read here.
     */
    var session: PaymentSession? = null
    private val subscriptions = SubscriptionGroup()

    // ret: 1 means the payment succeeded, 4 means the recharge order could not be created
    internal fun onPayResult(ret: Int) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(ret), this, false, 5158, 2).isSupported) {
            return
        }
        AppMethodBeat.i(59916)
        var msg = ""
        // Only code 4 gets a message, so a WeChat code such as -2 reaches onError as (-2,
        // Throwable("")).
        when (ret) {
            4 -> msg = "充值订单生成失败"
        }
        if (ret == 1) {
            listener?.get()?.onComplete()
            // The callback gets onComplete before the balance reload starts.
            retryPendingPayment()
        } else {
            listener?.get()?.onError(ret, Throwable(msg))
        }
        AppMethodBeat.o(59916)
    }

    internal fun retryPendingPayment() {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(), this, false, 5158, 6).isSupported) {
            return
        }
        AppMethodBeat.i(59923)
        // A null session or one that is not pending loads nothing.
        session?.takeIf { it.isPending }?.let { loadBalance(it.scene()) }
        AppMethodBeat.o(59923)
    }

    internal fun loadBalance(balanceScene: Int) {
        if (PatchDispatcher.dispatch(
                arrayOf<Any?>(balanceScene), this, false, 5158, 3).isSupported) {
            return
        }
        AppMethodBeat.i(59917)
        val disposable = BalanceRepository.fetchBalance(balanceScene).subscribeWith(BalanceCallback())
        subscriptions.add(disposable)
        AppMethodBeat.o(59917)
    }

    /**
     * A private nested class rather than an inner one, so it holds no reference to the manager and
     * reaches the listeners through PaySubject.instance.
     */
    private class BalanceCallback : DialogResultSubscriber<AccountBalance?>() {
        override fun onSuccesses(model: AccountBalance?) {
            if (PatchDispatcher.dispatch(
                    arrayOf<Any?>(model), this, false, 5157, 0).isSupported) {
                return
            }
            AppMethodBeat.i(59898)
            super.onSuccesses(model)
            // The superclass handler runs first, and a null model is not dispatched.
            model?.let { PaySubject.instance.dispatchBalance(it) }
            AppMethodBeat.o(59898)
        }
    }

    companion object {

        val instance: XxqPayManager by lazy {
            // As in PaySubject, a supported dispatch result replaces the newly built manager.
            PatchDispatcher.dispatch(arrayOfNulls<Any?>(0), this, false, 5153, 0).also { if (it.isSupported) return@lazy it.result as XxqPayManager }
            AppMethodBeat.i(59878)
            val manager = XxqPayManager()
            AppMethodBeat.o(59878)
            manager
        }

    }
}
