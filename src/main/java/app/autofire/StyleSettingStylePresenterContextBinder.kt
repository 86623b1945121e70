/*
 * Each invoke builds a new StyleSettingStylePresenter from the container's core value and its
 * store.
 */
package app.autofire

import app.settings2.StyleSettingStylePresenter

class StyleSettingStylePresenterContextBinder(private val f: FeatureContainer) : () -> StyleSettingStylePresenter {
    override fun invoke() = StyleSettingStylePresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
