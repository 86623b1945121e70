package app.settings7

// Stand-in profile (its data is nowhere in the tree). P223 and P225 are the P family (portables): they take the profile of P125 (SettingsDefaults8).
object P220Settings {
    fun create(settingsFactory: AbilitySpec.Companion): AbilitySpec = SettingsDefaults8.createDefaults(settingsFactory)
}
