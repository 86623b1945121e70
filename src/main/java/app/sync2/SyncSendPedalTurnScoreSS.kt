/*
 * Sends the stored pedal turn-score value to the instrument during an Other-category sync when the
 * spec's reverb flag is Yes. Otherwise it completes without sending.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ReverbFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendPedalTurnScoreSS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface,
) : PedalActionUseCaseApi {

    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer { buildPedalTurnScore(categories) }.enhanceCompletable("SyncSendPedalTurnScoreSS")
    }

    private fun buildPedalTurnScore(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Other)) return Completable.complete()
        val appState = store.state
        if (appState.spec.reverbFlag != ReverbFlag.Yes) return Completable.complete()
        // The value comes from the store snapshot taken inside defer, so it reflects the state at
        // subscription time.
        return instrument.sendPedalTurnScore(appState.utility.pedalState.getPedalTurnScore().value, false, false)
    }

}
