/*
 * Converts WifiSecurity to and from its Long code and maps each mode to a label key and an
 * optional icon.
 */
@file:JvmName("SecurityMapper")

package app.mapping

import images.ImageKey
import app.settings7.WifiSecurity

fun WifiSecurity.Companion.lookupSecurity(code: Long): WifiSecurity {
    // Throws NullPointerException when fromCode returns null.
    return WifiSecurity.fromCode(code)!!
}

/**
 * Converts a WifiSecurity enum value to the key icon shown for secured networks.
 *
 * Returns `null` for [WifiSecurity.NONE].
 */
fun WifiSecurity.toSecurityOption(): ImageKey? = when (this) {
    // Open networks get no icon, so callers must handle null.
    WifiSecurity.NONE -> null

    // Every secured mode shares one key icon, so the icon does not tell them apart; only the label
    // key does.
    WifiSecurity.WEP,
    WifiSecurity.WPA_PSK_TKIP_,
    WifiSecurity.WPA_PSK_AES_,
    WifiSecurity.WPA2_PSK_TKIP_,
    WifiSecurity.WPA2_PSK_AES_,
    WifiSecurity.WPAWPA2mixedPSK -> ImageKey.IconConecctionNetworklistKey
}


fun WifiSecurity.getLabelKey() = when (this) {
    WifiSecurity.NONE -> "LSKey_UI_Security_None"
    WifiSecurity.WEP -> "LSKey_UI_Security_Wep"
    WifiSecurity.WPA_PSK_TKIP_ -> "LSKey_UI_Security_WpaPskTkip"
    WifiSecurity.WPA_PSK_AES_ -> "LSKey_UI_Security_WpaPskAes"
    WifiSecurity.WPA2_PSK_TKIP_ -> "LSKey_UI_Security_Wpa2PskTkip"
    WifiSecurity.WPA2_PSK_AES_ -> "LSKey_UI_Security_Wpa2PskAes"
    WifiSecurity.WPAWPA2mixedPSK -> "LSKey_UI_Security_WpaWpa2MixedPsk"
}

fun WifiSecurity.toLong() = code
