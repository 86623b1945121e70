/*
 * Each call creates a new DamperResonancePresenter using the container's coreFc and store.
 */
package app.autofire

import piano.settings.DamperResonancePresenter

class DamperResonancePresenterFactory(private val container: FeatureContainer) : () -> DamperResonancePresenter {
    override fun invoke(): DamperResonancePresenter {
        return DamperResonancePresenter(container.coreFc, container.store)
    }
}
