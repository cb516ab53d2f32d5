package com.bx.im.repository.model

/**
 * Which IM channels the user is on.
 */
class ImSdkUserConfig {
    var useMercury: Boolean = false
    var useNewSdk: Boolean = false
}
