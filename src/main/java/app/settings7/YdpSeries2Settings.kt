package app.settings7

// Stand-in profile (its data is nowhere in the tree). YdpS35, YdpS55, Ydp145 and Ydp165 are the Ydp family: they take the profile of YdpS34/Ydp164/Ydp144/YdpS54 (AlternateSettingsFactory).
object YdpSeries2Settings {
    fun create(settingsFactory: AbilitySpec.Companion): AbilitySpec = AlternateSettingsFactory.createAlternate(settingsFactory)
}
