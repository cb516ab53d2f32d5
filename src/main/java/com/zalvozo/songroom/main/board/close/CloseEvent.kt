/*
 * Wraps one boolean; the close-room element publishes it with true.
 */
package com.zalvozo.songroom.main.board.close

class CloseEvent(val close: Boolean) {
}
