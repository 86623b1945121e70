package app.settings7

// Stand-in profile (its data is nowhere in the tree). S21SilentTa3Up is the Silent Ta3 family: it takes the profile of S21SilentTa3Bup (DefaultSettingsFactory3).
object SilentTa3UprightSettings {
    fun create(settingsFactory: AbilitySpec.Companion): AbilitySpec = DefaultSettingsFactory3.create(settingsFactory)
}
