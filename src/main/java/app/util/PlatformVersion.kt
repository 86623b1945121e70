package app.util

import android.os.Build

/**
 * Checks of the Android version the app runs on.
 */
object PlatformVersion {
    @JvmStatic
    fun isAtLeastKitKat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    @JvmStatic
    fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
