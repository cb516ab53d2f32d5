/*
 * Holds a splash View and its listener behind the SplashView interface; the setters store values
 * that the getters return unchanged.
 */
package ad.splash

import android.view.View
import com.velvatra.avenger.base.PatchDispatcher

class AdViewHolder : SplashView {
    private var view: View? = null
    private var listener: SplashView.Listener? = null

    override fun getView(): View? {
        return view;
    }

    override fun setListener(listener: SplashView.Listener) {
        // When the dispatcher reports isSupported, the listener is left unchanged.
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any>(listener), this, false, 7174, 0)
        if (patchRedirect.isSupported) return
        this.listener = listener
    }

    fun getListener(): SplashView.Listener? {
        return this.listener
    }

    fun setView(view: View?) {
        this.view = view
    }
}
