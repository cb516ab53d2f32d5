/*
 * A no-op acknowledgement callback that ignores the success flag.
 */
package com.velvatra.mercury.library.tunnel

object AckCallback : (Boolean) -> Unit {
	override fun invoke(success: Boolean) {
	}
}
