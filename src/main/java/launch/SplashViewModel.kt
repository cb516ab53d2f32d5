package launch

import androidx.lifecycle.ViewModel
import com.st.container.splash.SplashActivity

/**
 * Launch flow of the splash screen once the agreement is accepted: it leaves through the
 * activity's routeByLogin.
 */
class SplashViewModel : ViewModel() {
    private var loaded = false

    fun load() {
        loaded = true
    }

    fun start(activity: SplashActivity) {
        if (loaded) {
            activity.routeByLogin()
        }
    }
}
