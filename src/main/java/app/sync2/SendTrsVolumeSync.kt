/*
 * Sends the utility state's TRS volume to the instrument when the sync covers the Other category
 * and the spec's pedal toggle is Yes, and otherwise completes without sending. Because the checks
 * run inside Completable.defer, each subscription reads the store state current at that time.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.PedalToggle
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SendTrsVolumeSync(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : SyncTrsVolume {
    override fun syncForCategories(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (!categories.contains(PartKind.Other)) {
                return@defer Completable.complete()
            }

            val state = store.state()
            val spec = state.spec

            if (spec.pedalToggle != PedalToggle.Yes) {
                return@defer Completable.complete()
            }

            instrument.sendTrsVolume(state.utility.trsVolume.value, false, false)
        }.enhanceCompletable("SyncSendTRSVolumeSS")
    }
}
