package app.account

/** Posted on the EventBus when the user's balance changed (e.g. a red packet was sent). */
class BalanceChangedEvent @JvmOverloads constructor(val balance: String? = null)
