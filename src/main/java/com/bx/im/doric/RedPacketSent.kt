package com.bx.im.doric

/** Data of the Doric "red packet sent" action: the balance left after sending. */
class RedPacketSent {
    var currentBalance: String? = null
}
