/*
 * Wi-Fi security types whose rawValue matches the ordinal only up to WPA_PSK_AES_ at 3.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class InfraSecurityValue(val rawValue: Int) {
    NONE(0),
    WEP(1),
    WPA_PSK_TKIP_(2),
    WPA_PSK_AES_(3),
    WPA2_PSK_TKIP_(6),
    WPA2_PSK_AES_(7),
    WPAWPA2mixedPSK(10);
}
