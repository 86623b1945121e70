/*
 * Each invoke builds a MIDIEditQuantizePresenter from the core value, the store and the voice icon
 * repository the core provider returns.
 */
package app.autofire

import app.presenter.MIDIEditQuantizePresenter

class MIDIEditQuantizePresenterContextBinder(private val f: FeatureContainer) : () -> MIDIEditQuantizePresenter {
    override fun invoke() = MIDIEditQuantizePresenter(
        FeatureContainer.getCoreFc(f),
        f.getStore(),
        FeatureContainer.getCoreProvider(f).invoke().voiceIconRepo()
    )
}
