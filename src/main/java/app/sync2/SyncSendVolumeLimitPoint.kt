/*
 * Sends the stored volume limit point to the instrument when a sync covers the Other part kind and
 * toggleSettingBC is Yes; otherwise the returned Completable finishes without any send. The public
 * method wraps the work in Completable.defer, so state is read from the store at subscription.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingBC
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendVolumeLimitPoint(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : VolumeLimitPointSyncPort {

    override fun syncVolumeLimitPoint(categories: Set<PartKind>): Completable = Completable.defer { syncVolumeLimitPointIfEnabled(categories) }.enhanceCompletable("SyncSendVolumeLimitPointSS")

    private fun syncVolumeLimitPointIfEnabled(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Other)) {
            return Completable.complete()
        }

        val state = store.state
        val volumeLimitToggle = state.spec.toggleSettingBC
        // Only Yes enables the send; every other value of toggleSettingBC skips it.
        if (volumeLimitToggle != ToggleSettingBC.Yes) {
            return Completable.complete()
        }

        return instrument.sendVolumeLimitPoint(
            state.utility.volumeLimitPoint.value,
            false,
            false,
        )
    }
}
