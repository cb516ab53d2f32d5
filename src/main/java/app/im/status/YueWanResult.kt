/*
 * Holds a title, an enabled flag, a toast text and an order id together.
 */
package app.im.status

data class YueWanResult(val title: String?, val enable: Boolean, val toast: String?, val orderId: String?) {


}
