package com.dalratix.sp_front

/**
 * The system setting screens the app sends the user to, and whose state it observes.
 */
enum class SettingScreenType {
    Wifi,
    Bluetooth,
    Location,
    ApplicationDetailsLocation,
    ApplicationDetailsStorage,
}
