/*
 * Holds an access point's SSID, security and strength, built only through Factory.create, and
 * keeps security.copy() instead of the caller's instance.
 */
package app.wifi2

import app.model2.EnumValue

data class AccessPointInformation private constructor(val ssid: String, private var _security: EnumValue, val strength: Long) {

    val security: EnumValue
        get() = _security

    init {
        // Runs for every construction, including data-class copy().
        _security = _security.copy()
    }

    companion object Factory {
        fun create(ssid: String, security: EnumValue, strength: Long): AccessPointInformation
                = AccessPointInformation(ssid, security, strength)
    }

}
