/*
 * Each invoke builds a new StyleDynamicsPresenter from the container's core value and store.
 */
package app.autofire

import app.settings2.StyleDynamicsPresenter

class StyleDynamicsPresenterContextBinder(private val f: FeatureContainer) : () -> StyleDynamicsPresenter {
    override fun invoke() = StyleDynamicsPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
