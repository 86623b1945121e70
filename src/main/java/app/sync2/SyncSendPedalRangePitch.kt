/*
 * Sends the pedal's pitch bend range to the instrument as a PitchBend control change when a sync
 * covers the Other part kind. Store state is read at subscription through Completable.defer, and
 * nothing is sent unless enabledFlag is Yes.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.EnabledFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendPedalRangePitch(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : PedalRangePitchSyncPort {

    override fun syncPedalRangePitch(categories: Set<PartKind>): Completable = Completable.defer { syncPedalRangePitchIfEnabled(categories) }.enhanceCompletable("SyncSendPedalRangePitchSS")

    private fun syncPedalRangePitchIfEnabled(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Other)) {
            return Completable.complete()
        }

        val state = store.state
        val enabledFlag = state.spec.enabledFlag
        if (enabledFlag != EnabledFlag.Yes) {
            return Completable.complete()
        }

        // The range is taken from the pedal state's pitch bend setting as it stands at
        // subscription time.
        return instrument.sendPitchBend(
            state.utility.pedalState.getPitchBendSetting().getRange().value,
            ControlChange2.PitchBend,
            false,
            false,
        )
    }
}
