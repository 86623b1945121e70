/*
 * A no-argument function that builds a new DamperResonanceOnOffPresenter on each call.
 */
package app.autofire

import piano.settings.DamperResonanceOnOffPresenter

class DamperResonanceOnOffPresenterFactory(private val container: FeatureContainer) : () -> DamperResonanceOnOffPresenter {
    override fun invoke(): DamperResonanceOnOffPresenter {
        // Passes coreFc first, then store, by position.
        return DamperResonanceOnOffPresenter(container.coreFc, container.store)
    }
}
