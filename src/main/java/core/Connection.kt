package core

import app.sona.net.BaseComponent

/**
 * The room's message connection component.
 */
abstract class Connection : BaseComponent() {
    /** True: every received message is acknowledged. */
    abstract fun setAck(ack: Boolean)
}
