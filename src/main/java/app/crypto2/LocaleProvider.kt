package app.crypto2

import java.util.Locale

/** The device's language, which the app's language falls back to while none is stored. */
fun interface LocaleProvider {
    /** The language code of the device's default locale ("ja", "en", ...), or null when it names none. */
    fun languageCode(): String?

    companion object {
        /** The provider on the device's default locale. */
        val device = LocaleProvider { Locale.getDefault().language.ifEmpty { null } }
    }
}
