package app.locale

/** The device's region, which the demo list offers its demos by. */
interface LocaleProvider {
    val currentLocale: String?
}
