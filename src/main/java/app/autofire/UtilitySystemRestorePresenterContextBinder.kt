/*
 * Each invoke builds a new UtilitySystemRestorePresenter from FeatureContainer.getCoreFc(f) and
 * the container's store.
 */
package app.autofire

import app.utility.UtilitySystemRestorePresenter

class UtilitySystemRestorePresenterContextBinder(private val f: FeatureContainer) : () -> UtilitySystemRestorePresenter {
    override fun invoke() = UtilitySystemRestorePresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
