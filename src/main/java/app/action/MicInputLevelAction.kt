package app.action

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.settings7.DecayToggle
import app.store.AppStore
import io.reactivex.Completable

/**
 * While the mic setting is shown the instrument reports the mic input level: entering turns the
 * report on, leaving turns it off, on a synced instrument that has the setting.
 */
class MicInputLevelAction(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : MicInputLevel {
    override fun enter(): Completable = sendMicInputLevelNV(true)

    override fun exit(): Completable = sendMicInputLevelNV(false)

    private fun sendMicInputLevelNV(on: Boolean): Completable = Completable.defer {
        if (store.state().spec.decayToggle == DecayToggle.Yes && store.state().connection.isSynced) {
            instrument.sendMicInputLevelNV(on)
        } else {
            Completable.complete()
        }
    }
}
