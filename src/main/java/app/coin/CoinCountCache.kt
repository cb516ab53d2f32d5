package app.coin

import cache.KeyValueCache

/**
 * The user's lucky-coin count as last reported (shown by the gift panel), kept on the device so a
 * new page shows it before the server answers.
 */
class CoinCountCache private constructor() {
    private val store by lazy { KeyValueCache("im_coin_count") }

    fun getCoinCount(): String? = store.getString(KEY, null)

    fun setCoinCount(count: String?) {
        store.putString(KEY, count)
    }

    companion object {
        private const val KEY = "coin_count"

        @JvmStatic
        val instance: CoinCountCache by lazy { CoinCountCache() }
    }
}
