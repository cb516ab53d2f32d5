/*
 * Holds a single admin uid, which starts as an empty string but may later be set to null.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

class SuperAdminModel:Serializable {
    var uid: String?= ""
}
