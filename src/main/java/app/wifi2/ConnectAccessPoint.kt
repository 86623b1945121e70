package app.wifi2

import app.model2.EnumValue

data class ConnectAccessPoint private constructor(
    var ssid: String,
    private var _security: EnumValue,
    var password: String
) {
    /**
     * Setter, init and factory each store copy() of the value passed in, not the caller's object.
     */
    var security: EnumValue
        get() = _security
        set(value) {
            _security = value.copy()
        }

    init {
        _security = _security.copy()
    }

    companion object Factory {
        fun create(ssid: String, security: EnumValue, password: String): ConnectAccessPoint
                = ConnectAccessPoint(ssid, security.copy(), password)
    }

    // The SSID seeded from the one typed, under the name the SSID step sets it by
    fun resetSsid(value: String) { ssid = value }

}
