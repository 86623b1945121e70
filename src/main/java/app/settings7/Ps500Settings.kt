package app.settings7

// Stand-in profile (its data is nowhere in the tree). No profile of this family is in the tree: the AbilitySpec with its own defaults, no abilities claimed.
object Ps500Settings {
    fun create(settingsFactory: AbilitySpec.Companion): AbilitySpec = AbilitySpec()
}
