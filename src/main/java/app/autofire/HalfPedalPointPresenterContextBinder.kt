/*
 * Each invoke builds a new HalfPedalPointPresenter from the container's core value and its store.
 */
package app.autofire

import piano.settings.HalfPedalPointPresenter

class HalfPedalPointPresenterContextBinder(private val f: FeatureContainer) : () -> HalfPedalPointPresenter {
    override fun invoke() = HalfPedalPointPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
