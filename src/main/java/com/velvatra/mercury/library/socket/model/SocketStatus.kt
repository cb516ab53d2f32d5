package com.velvatra.mercury.library.socket.model

/** State of the socket under a tunnel. */
enum class SocketStatus {
    IDLE,
    ACTIVE,
    INACTIVE,
}
