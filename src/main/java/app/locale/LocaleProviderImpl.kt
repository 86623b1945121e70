package app.locale

import java.util.Locale

/** The region of the device's default locale (its country code), or null when it names none. */
class LocaleProviderImpl : LocaleProvider {
    override val currentLocale: String?
        get() = Locale.getDefault().country.ifEmpty { null }
}
