/*
 * Sends the stored piano body resonance value to the instrument during a sync that includes voice
 * parts. createAction wraps the checks in Completable.defer, so the store is read only when the
 * Completable is subscribed; if either check fails, the result completes without sending anything.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.SnapFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

private fun deferBodyResonance(categories: Set<PartKind>, action: BodyResonanceSyncAction): CompletableSource {
    if (categories.contains(PartKind.Voice).not()) return Completable.complete()

    val appState = action.store.state()
    // Nothing is sent when the spec reports any snapFlag other than SnapFlag.Yes.
    if (appState.spec.snapFlag != SnapFlag.Yes) return Completable.complete()

    return action.instrument.setPianoVrmBodyResonance(appState.piano.bodyResonance.value, false, false)
}


class BodyResonanceSyncAction(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : BodyResonanceSync {

    override fun createAction(categories: Set<PartKind>): Completable {
        return Completable.defer { deferBodyResonance(categories, this) }.enhanceCompletable("SyncSendBodyResonanceSS")
    }
}
