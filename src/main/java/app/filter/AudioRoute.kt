package app.filter

/**
 * Where the device's audio goes out.
 */
enum class AudioRoute {
    DeviceSpeaker, Bluetooth, Usb
}
