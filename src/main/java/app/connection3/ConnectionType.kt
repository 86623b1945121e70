/*
 * Maps each transport to the short label shown to users.
 */
package app.connection3

fun Transport.toDisplayName(): String {
    return when (this) {
        Transport.YamahaRTP -> "Wi-Fi"
        Transport.Usb -> "USB"
        Transport.Ble -> "BLE"
    }
}
