/*
 * Opens the license screen in Japanese when the default locale's language code contains "ja", and
 * otherwise in English.
 */
package app.platform

import android.app.Activity
import java.util.Locale

internal object HelpLauncher {

    fun isSupported(): Boolean {
        return true
    }

    fun openHelp(rootActivity: Activity) {
        val locale = Locale.getDefault()
        val language =
            if (locale.language.contains("ja")) Language.Japanese
            else Language.English

        // The launcher may return no intent, and then nothing is started.
        EulaLauncher(language).createEulaIntent(rootActivity)?.let {
            rootActivity.startActivity(it)
        }
    }
}
