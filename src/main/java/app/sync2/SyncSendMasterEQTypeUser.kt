package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.entity.EqBand
import app.rx.enhanceCompletable
import app.settings7.DampToggle
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendMasterEQTypeUser(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : SyncMasterEqTypeUserSender {
    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (PartKind.Other !in categories) return@defer Completable.complete()
            val spec = store.currentState().spec
            val utility = store.currentState().utility
            // Low, mid and high map to bands 1, 3 and 5, and only those three bands are sent by
            // this sync. They go out in that order, stopping at the first failure.
            if (spec.dampToggle != DampToggle.Yes) Completable.complete()
            else Completable.concat(listOf(
                instrument.masterEQBand(utility.masterEQTypeUserLow.value(), EqBand.Band1, false, false),
                instrument.masterEQBand(utility.masterEQTypeUserMid.value(), EqBand.Band3, false, false),
                instrument.masterEQBand(utility.masterEQTypeUserHigh.value(), EqBand.Band5, false, false)
            ))
        }.enhanceCompletable("SyncSendMasterEQTypeUserSS")
    }
}
