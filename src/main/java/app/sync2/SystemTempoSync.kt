/*
 * When Other is among the requested categories, sends the metronome's system tempo to the
 * instrument unless the spec's clockRange is No.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ClockRange
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.defer

class SystemTempoSync(
    private val store: AppStore = InjectorHolder.injector.store,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument
) : SystemTempoSyncPort {
    override fun buildAction(categories: Set<PartKind>): Completable = defer {
        if (!categories.contains(PartKind.Other)) return@defer complete()
        val state = store.state
        // Only ClockRange.No suppresses the send; every other ClockRange value lets it through.
        if (state.spec.clockRange == ClockRange.No) {
            complete()
        } else {
            instrument.sendSystemTempo(state.metronome.systemTempo.value, false, false)
        }
    }.enhanceCompletable("SyncSendSystemTempoSS")
}
