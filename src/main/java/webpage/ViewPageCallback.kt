package webpage

/**
 * What an H5 page's holder does when the page shows or hides its loading and error views. A method
 * returning true has handled it; false leaves it to the page's own view, which is shown only where
 * [loadingViewEnabled] / [errorViewEnabled] allow it.
 */
open class ViewPageCallback(val loadingViewEnabled: Boolean, val errorViewEnabled: Boolean) {

    open fun showLoading(): Boolean = false

    open fun hideLoading(): Boolean = false

    open fun showErrorView(): Boolean = false

    open fun hideErrorView(): Boolean = false
}
