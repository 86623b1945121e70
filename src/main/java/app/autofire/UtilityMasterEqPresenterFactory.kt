package app.autofire

import app.utility.UtilityMasterEqPresenter

/**
 * Each call builds a new presenter from the container's coreFc and store.
 */
class UtilityMasterEqPresenterFactory(private val container: FeatureContainer) : () -> UtilityMasterEqPresenter {
    override fun invoke(): UtilityMasterEqPresenter {
        return UtilityMasterEqPresenter(container.coreFc, container.store)
    }
}
