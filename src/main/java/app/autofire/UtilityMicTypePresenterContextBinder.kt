/*
 * Each invoke builds a new UtilityMicTypePresenter from the container's core value and store.
 */
package app.autofire

import app.utility.UtilityMicTypePresenter

class UtilityMicTypePresenterContextBinder(private val f: FeatureContainer) : () -> UtilityMicTypePresenter {
    override fun invoke() = UtilityMicTypePresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
