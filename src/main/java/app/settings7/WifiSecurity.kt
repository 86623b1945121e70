/*
 * Lists Wi-Fi security modes, each tied to a numeric code, and converts a code back into its mode.
 */
package app.settings7

enum class WifiSecurity(val code: Long) {
    NONE(0L),
    WEP(1L),
    WPA_PSK_TKIP_(2L),
    WPA_PSK_AES_(3L),
    WPA2_PSK_TKIP_(6L),
    WPA2_PSK_AES_(7L),
    WPAWPA2mixedPSK(10L);

    companion object {
        fun allValues(): Array<WifiSecurity> = values()

        /**
         * Scans all constants in order and returns the first with a matching code, or null for an
         * unlisted code such as 4, because the codes skip from 3 to 6.
         */
        fun fromCode(l: Long): WifiSecurity? {
            for (enumValue in values()) {
                if (enumValue.code == l) {
                    return enumValue
                }
            }
            return null
        }
    }
}
