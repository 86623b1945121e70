/*
 * Each call creates a new DamperNoisePresenter using the container's coreFc and store.
 */
package app.autofire

import piano.settings.DamperNoisePresenter

class DamperNoisePresenterFactory(private val container: FeatureContainer) : () -> DamperNoisePresenter {
    override fun invoke(): DamperNoisePresenter {
        return DamperNoisePresenter(container.coreFc, container.store)
    }
}
