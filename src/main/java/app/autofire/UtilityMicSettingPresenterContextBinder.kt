/*
 * Each invocation builds a new UtilityMicSettingPresenter from the container's getCoreFc and
 * getStore results.
 */
package app.autofire

import app.utility.UtilityMicSettingPresenter

class UtilityMicSettingPresenterContextBinder(private val f: FeatureContainer) : () -> UtilityMicSettingPresenter {
    override fun invoke() = UtilityMicSettingPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
