/*
 * Sends the stored rhythm recording on/off state to the instrument during a sync that includes
 * PartKind.Other. The check runs inside Completable.defer, so the store is read at subscription
 * time. When the spec's visibleFlag is anything but VisibleFlag.Yes, nothing is sent and the
 * Completable simply completes.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.VisibleFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

private fun deferRhythmRecOnOff(
    categories: Set<PartKind>, action: RhythmRecOnOffSyncAction
): CompletableSource {
    if (categories.contains(PartKind.Other).not()) return Completable.complete()
    val appState = action.store.state()
    if (appState.spec.visibleFlag != VisibleFlag.Yes) return Completable.complete()

    return action.instrument.sendRhythmRecOnOff(appState.rhythm.recordingRhythm.value, false)
}


class RhythmRecOnOffSyncAction(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : RhythmRecOnOffSync {

    override fun createAction(categories: Set<PartKind>): Completable {
        return Completable.defer { deferRhythmRecOnOff(categories, this) }.enhanceCompletable("SyncSendRhythmRecOnOffSS")
    }
}
