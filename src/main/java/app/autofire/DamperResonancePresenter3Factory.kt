package app.autofire

import piano.settings.DamperResonancePresenter3

/**
 * Each call builds a new presenter from the container's coreFc and store.
 */
class DamperResonancePresenter3Factory(private val container: FeatureContainer) : () -> DamperResonancePresenter3 {
    override fun invoke(): DamperResonancePresenter3 {
        return DamperResonancePresenter3(container.coreFc, container.store)
    }
}
