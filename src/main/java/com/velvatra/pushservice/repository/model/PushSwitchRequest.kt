package com.velvatra.pushservice.repository.model

/** Body of config/push/pushswitch: the device's notification switch, "1" on, "0" off. */
class PushSwitchRequest(val appId: Int, val deviceId: String?, val status: String?)
