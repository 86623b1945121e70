package app.settings7

// Stand-in profile (its data is nowhere in the tree). Nu1 and Nu1Pe are the Nu family: they take the profile of Nu1x (AlternateSettingsBuilder).
object Nu1Settings {
    fun create(settingsFactory: AbilitySpec.Companion): AbilitySpec = AlternateSettingsBuilder.buildAlternateSettings(settingsFactory)
}
