/*
 * Builds a deferred Completable that, on subscription, sends the rhythm state's
 * play-ending-section flag to the instrument when the category and the spec allow it. Otherwise it
 * completes without sending.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.RhythmEndingSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendRhythmEndingOnOff(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : RhythmEndingOnOffUC {
    override fun createAction(categories: Set<PartKind>): Completable {
        val action = Completable.defer {
            if (categories.contains(PartKind.Other)) {
                // The store is read here, at subscription time, so each new subscriber sends the
                // value current at that moment.
                val appState = store.state()
                // Only RhythmEndingSupport.Yes enables the send; any other value, or a set without
                // Other, goes to Completable.complete().
                val rhythmEnding = appState.spec.rhythmEndingOnOff == RhythmEndingSupport.Yes
                if (rhythmEnding) {
                    // Unlike the other senders here, sendRhythmEndingOnOff takes a single trailing
                    // false rather than two.
                    instrument.sendRhythmEndingOnOff(appState.rhythm.playEndingSection.value, false)
                } else {
                    Completable.complete()
                }
            } else {
                Completable.complete()
            }
        }
        return action.enhanceCompletable("SyncSendRhythmEndingOnOffSS")
    }
}
