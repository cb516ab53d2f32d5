/*
 * Adds to ViewListener an onViewCreated callback whose default does nothing.
 */
package ad.splash

/**
 * Splash 所有界面状态监听统一通道
 *
 */
interface SplashViewListener:ViewListener {

    fun onViewCreated(view: SplashView) {}

}
