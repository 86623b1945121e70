/*
 * Builds a new UtilityMasterEqSaveLoadPresenter on every call, handing it the container's coreFc
 * and store.
 */
package app.autofire

import app.utility.UtilityMasterEqSaveLoadPresenter

class UtilityMasterEqSaveLoadPresenterFactory(private val container: FeatureContainer) : () -> UtilityMasterEqSaveLoadPresenter {
    override fun invoke(): UtilityMasterEqSaveLoadPresenter {
        return UtilityMasterEqSaveLoadPresenter(container.coreFc, container.store)
    }
}
