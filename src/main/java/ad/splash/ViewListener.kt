package ad.splash

/**
 * Outcome of one splash ad request: an error, or the loaded ad.
 */
interface ViewListener {
    fun onError(code: Int, message: String, throwable: Throwable?)

    fun onAdLoaded(splashAd: SplashView)
}
