/*
 * Sends the half-pedal point soft value from the store's pedal state to the instrument during a
 * sync. The deferred function runs at subscription time, so each subscription reads the current
 * store state. It sends only when the categories include PartKind.Other and the spec reports
 * HalfPedalPointSoftSupport.Yes; otherwise it completes at once.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.HalfPedalPointSoftSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

private fun deferHalfPedalPointSoft(
    categories: Set<PartKind>, action: HalfPedalPointSoftSyncAction
): CompletableSource {
    if (categories.contains(PartKind.Other).not()) return Completable.complete()
    val appState = action.store.state()
    if (appState.spec.halfPedalPointSoftSupport != HalfPedalPointSoftSupport.Yes) return Completable.complete()

    return action.instrument.sendHalfPedalPointSoft(appState.utility.pedalState.getHalfPedalPointSoft().value, false, false)
}


class HalfPedalPointSoftSyncAction(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : HalfPedalPointSoftSync {

    override fun createAction(categories: Set<PartKind>): Completable {
        return Completable.defer { deferHalfPedalPointSoft(categories, this) }.enhanceCompletable("SyncSendHalfPedalPointSoftSS")
    }
}
