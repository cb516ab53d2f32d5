package com.velvatra.pushservice.repository.model

/** Body of config/push/deviceinfo/register: this device's push registration id and switch state. */
class RegistrationRequest(val appId: Int) {
    var oldDeviceId: String? = null
    var deviceId: String? = null
    var oldRegistrationId: String? = null
    var registrationId: String? = null
    var status: String? = null
    var regIdType: Int = 0
}
