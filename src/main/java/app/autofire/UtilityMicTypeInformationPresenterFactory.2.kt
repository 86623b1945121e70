/*
 * Each invocation constructs a new UtilityMicTypeInformationPresenter, which is wired to the
 * container's coreFc and store.
 */
package app.autofire

import app.utility.UtilityMicTypeInformationPresenter

class UtilityMicTypeInformationPresenterFactory(private val container: FeatureContainer) : () -> UtilityMicTypeInformationPresenter {
    override fun invoke(): UtilityMicTypeInformationPresenter {
        return UtilityMicTypeInformationPresenter(container.coreFc, container.store)
    }
}
