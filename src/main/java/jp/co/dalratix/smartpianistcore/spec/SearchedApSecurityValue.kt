/*
 * Security kinds with sparse codes, so codes 4, 5, 8 and 9 have no constant.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SearchedApSecurityValue(value:Int) {
    NONE(0),
    WEP(1),
    WPA_PSK_TKIP_(2),
    WPA_PSK_AES_(3),
    WPA2_PSK_TKIP_(6),
    WPA2_PSK_AES_(7),
    WPAWPA2mixedPSK(10),
    ;
}
