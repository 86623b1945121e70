/*
 * Each invoke builds a new StyleSettingMixerPresenter from the container's core value and its
 * store.
 */
package app.autofire

import app.settings2.StyleSettingMixerPresenter

class StyleSettingMixerPresenterContextBinder(private val f: FeatureContainer) : () -> StyleSettingMixerPresenter {
    override fun invoke() = StyleSettingMixerPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
