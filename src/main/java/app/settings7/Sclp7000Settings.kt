package app.settings7

// Stand-in profile (its data is nowhere in the tree). Sclp7350 and Sclp7450 are the Sclp family: they take the profile of Sclp6350/Sclp6450 (PresetFactoryA).
object Sclp7000Settings {
    fun create(settingsFactory: AbilitySpec.Companion): AbilitySpec = PresetFactoryA.createPreset(settingsFactory)
}
