package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The app-wide helpers that the setting menus reach under one name. */
object Singletons {
    val helpManager = HelpManager()
}

/** Opens the help the setting menus' button offers. */
class HelpManager {
    /** The app's settings page of the system (its permissions and compatibility settings). */
    fun showSettingsHelp() {
        val activity = ActivityStore.currentActivity ?: return
        val uri = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
    }
}
