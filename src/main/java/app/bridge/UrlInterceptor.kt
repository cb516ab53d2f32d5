package app.bridge

import webpage.H5Context

/**
 * Decides what a link opened in an H5 page does; true when it has been dealt with.
 */
interface UrlInterceptor {
    fun intercept(pageHost: H5Context?, url: String?): Boolean
}
