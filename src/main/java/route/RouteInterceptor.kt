/*
 * Contract for examining a route Postcard and answering with a Boolean.
 */
package route

import com.alibaba.android.arouter.facade.Postcard

interface RouteInterceptor {

    fun intercept(postcard: Postcard): Boolean
}
