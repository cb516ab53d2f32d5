// Stand-in for the ad SDK's splash loader: there is no ad service here, so every request ends
// with the no-ad error.
package adsplash

import ad.splash.ViewListener
import com.velvatra.dubhe.AdSlot

object SplashAdManager {
    const val NO_AD = 20001

    fun loadSplash(adSlot: AdSlot?, listener: ViewListener) {
        listener.onError(NO_AD, "no ad for ${adSlot?.placeKey}", null)
    }
}
