package com.velvatra.mercury.library.tunnel.model

/** Life of a Mercury tunnel as its listeners hear it. */
enum class TunnelStatus {
    IDLE,
    READY,
    CONNECTED,
    HANDSHAKE_SUCCESS,
    DISCONNECT,
    RETRYING,
}
