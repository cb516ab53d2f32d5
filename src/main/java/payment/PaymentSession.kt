package payment

/** A payment waiting for its result, with the balance scene to reload once it is paid. */
class PaymentSession(private val scene: Int) {
    /** True until the payment's result has been handled. */
    var isPending: Boolean = true

    fun scene(): Int = scene
}
