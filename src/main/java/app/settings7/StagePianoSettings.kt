package app.settings7

// Stand-in profile (its data is nowhere in the tree). Cp88 and Cp73: no profile of this family is in the tree: the AbilitySpec with its own defaults, no abilities claimed.
object StagePianoSettings {
    fun create(settingsFactory: AbilitySpec.Companion): AbilitySpec = AbilitySpec()
}
