/*
 * Pushes the stored Aux In part volume to the instrument when a sync covers the Other category and
 * the spec's omni toggle is Yes. Otherwise it completes without sending. The checks run inside
 * Completable.defer, so the store is read each time the result is subscribed. The result is then
 * wrapped by enhanceCompletable under a fixed tag.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.OmniToggle
import app.state.PartKind
import app.state.KeyboardPart as SPPart
import app.store.AppStore
import io.reactivex.Completable

class AuxInVolumeSync(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : SyncVolumeAuxIn {
    override fun syncForCategories(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (!categories.contains(PartKind.Other)) {
                return@defer Completable.complete()
            }

            val state = store.state()
            val spec = state.spec

            if (spec.omniToggle != OmniToggle.Yes) {
                return@defer Completable.complete()
            }

            instrument.sendAuxInVolume(
                state.part.getVolumeOf(SPPart.AuxIn).value,
                SPPart.AuxIn,
                false,
                false
            )
        }.enhanceCompletable("SyncSendVolumeAuxInSS")
    }
}
