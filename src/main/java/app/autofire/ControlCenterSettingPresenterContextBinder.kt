/*
 * Each invoke builds a new ControlCenterSettingPresenter from FeatureContainer.getCoreFc(f) and
 * the container's store.
 */
package app.autofire

import controlcenter.ControlCenterSettingPresenter

class ControlCenterSettingPresenterContextBinder(private val f: FeatureContainer) : () -> ControlCenterSettingPresenter {
    override fun invoke() = ControlCenterSettingPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
