package app.settings7

// Stand-in profile (its data is nowhere in the tree). Csp255, Csp275, Csp295 and Csp295Gp are the Csp family: they take the profile of Csp170/Csp150 (SettingsFactory2).
object CspSeries2Settings {
    fun create(settingsFactory: AbilitySpec.Companion): AbilitySpec = SettingsFactory2.createSettings(settingsFactory)
}
