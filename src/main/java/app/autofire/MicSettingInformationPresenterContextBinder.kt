/*
 * Each invoke builds a new MicSettingInformationPresenter from FeatureContainer.getCoreFc(f) and
 * the container's store.
 */
package app.autofire

import app.utility.MicSettingInformationPresenter

class MicSettingInformationPresenterContextBinder(private val f: FeatureContainer) : () -> MicSettingInformationPresenter {
    override fun invoke() = MicSettingInformationPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
