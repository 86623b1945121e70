/*
 * Each invoke builds a new UtilitySystemFactoryResetPresenter from FeatureContainer.getCoreFc(f)
 * and the container's store.
 */
package app.autofire

import app.utility.UtilitySystemFactoryResetPresenter

class UtilitySystemFactoryResetPresenterContextBinder(private val f: FeatureContainer) : () -> UtilitySystemFactoryResetPresenter {
    override fun invoke() = UtilitySystemFactoryResetPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
