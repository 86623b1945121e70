/*
 * Sends the stored piano damper noise value to the instrument as one step of a part-kind sync, but
 * only when the requested kinds include Voice and the spec's noise gate flag is exactly Yes; in
 * every other case it completes without sending. send wraps the build in Completable.defer, so the
 * store is read when the caller subscribes, not when send is called.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.NoiseGateFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class DamperNoiseSender(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : ChordSimplificationSettingsHelper {

    private fun buildDamperNoiseSend(categories: Set<PartKind>): CompletableSource {
        if (PartKind.Voice !in categories) return Completable.complete()
        val appState = store.currentState()
        if (appState.spec.noiseGateFlag != NoiseGateFlag.Yes) return Completable.complete()
        return instrument.sendDamperNoise(
            appState.piano.damperNoise.value,
            execute = false,
            screen = false
        )
    }

    override fun send(categories: Set<PartKind>): Completable =
        enhanceCompletable(
            Completable.defer { buildDamperNoiseSend(categories) },
            "SyncSendDamperNoiseOnOffSS"
        )
}
