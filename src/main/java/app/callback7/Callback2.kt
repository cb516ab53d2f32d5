/*
 * Reports an operation's outcome, with an optional dialog title and message.
 */
package app.callback7

interface Callback2 {

	/**
	 * 成功回调
	 */
	fun onCallback(success: Boolean, dialogTitle: String? = null, dialogMessage: String? = null)
}
