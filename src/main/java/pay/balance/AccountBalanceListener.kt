package pay.balance

import com.velvatra.pay.api.model.AccountBalance

/**
 * 账户信息Listener
 */
interface AccountBalanceListener {
    /**
     * 账户信息返回成功的回调
     *
     * @param accountBalance 账户余额详细信息
     */
    fun onBalanceLoaded(accountBalance: AccountBalance)
}
