package app.settings7

// Stand-in profile (its data is nowhere in the tree). Nu1xa is the Nu family: it takes the profile of Nu1x (AlternateSettingsBuilder).
object Nu1xASettings {
    fun create(settingsFactory: AbilitySpec.Companion): AbilitySpec = AlternateSettingsBuilder.buildAlternateSettings(settingsFactory)
}
