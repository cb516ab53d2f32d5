package h5.target

import app.h5.page.H5WebFragment
import viewpage.PageDelegate
import webpage.ViewPageCallback

/**
 * The H5 page as a fragment to put inside another screen: its loading and error views go to the
 * holder's [ViewPageCallback] first.
 */
class H5Fragment : H5WebFragment() {

    fun setViewPageCallback(callback: ViewPageCallback) {
        setDelegate(object : PageDelegate() {
            override fun showLoading() {
                if (!callback.showLoading() && callback.loadingViewEnabled) super.showLoading()
            }

            override fun hideLoading() {
                if (!callback.hideLoading()) super.hideLoading()
            }

            override fun showErrorView() {
                if (!callback.showErrorView() && callback.errorViewEnabled) super.showErrorView()
            }

            override fun hideErrorView() {
                if (!callback.hideErrorView()) super.hideErrorView()
            }
        })
    }
}
