/*
 * Each invoke builds a new EachKeySettingPresenter from the container's core value and its store.
 */
package app.autofire

import piano.settings.EachKeySettingPresenter

class EachKeySettingPresenterContextBinder(private val f: FeatureContainer) : () -> EachKeySettingPresenter {
    override fun invoke() = EachKeySettingPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
