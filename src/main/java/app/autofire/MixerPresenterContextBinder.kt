/*
 * Each invoke builds a new MixerPresenter from the core value and store.
 */
package app.autofire

import app.settings4.MixerPresenter

class MixerPresenterContextBinder(private val f: FeatureContainer) : () -> MixerPresenter {
    override fun invoke() = MixerPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
