/*
 * Each invoke builds a new UtilityPrivacyPresenter from the container's core value and store.
 */
package app.autofire

import app.utility.UtilityPrivacyPresenter

class UtilityPrivacyPresenterContextBinder(private val f: FeatureContainer) : () -> UtilityPrivacyPresenter {
    override fun invoke() = UtilityPrivacyPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
