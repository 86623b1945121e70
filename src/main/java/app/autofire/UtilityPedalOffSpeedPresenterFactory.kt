/*
 * Each call creates a new UtilityPedalOffSpeedPresenter using the container's coreFc and store.
 */
package app.autofire

import app.utility.UtilityPedalOffSpeedPresenter

class UtilityPedalOffSpeedPresenterFactory(private val container: FeatureContainer) : () -> UtilityPedalOffSpeedPresenter {
    override fun invoke(): UtilityPedalOffSpeedPresenter {
        return UtilityPedalOffSpeedPresenter(container.coreFc, container.store)
    }
}
