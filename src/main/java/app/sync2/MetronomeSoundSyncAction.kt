/*
 * Sends the stored metronome sound to the instrument during a sync that includes PartKind.Other.
 * The store is read when the deferred Completable is subscribed. Nothing is sent unless the spec
 * reports MetronomeSoundSupport.Yes.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.MetronomeSoundSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource
import app.settings7.BellVoice

private fun deferMetronomeSound(categories: Set<PartKind>, action: MetronomeSoundSyncAction): CompletableSource {
    if (categories.contains(PartKind.Other).not()) return Completable.complete()
    val appState = action.store.state()
    if (appState.spec.metronomeSound != MetronomeSoundSupport.Yes) return Completable.complete()

    // The stored value must be a BellVoice, or the cast throws; because the cast runs inside
    // Completable.defer, the subscriber receives that exception as an error.
    return action.instrument.setMetronomeSound(appState.metronome.metronomeSound.value as BellVoice, false)
}


class MetronomeSoundSyncAction(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : MetronomeSoundSync {

    override fun createAction(categories: Set<PartKind>): Completable {
        return Completable.defer { deferMetronomeSound(categories, this) }.enhanceCompletable("SyncSendMetronomeSoundSS")
    }
}
