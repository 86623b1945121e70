/*
 * Sends the glide range from the utility pedal state to the instrument, tagged with the Glide
 * control change. This happens only when a sync includes the Other category and the spec supports
 * pedal range glide. State is read when the deferred Completable subscribes.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.PedalRangeGlideSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class PedalRangeGlideSync(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : BalanceAppBarStateData {
    override fun syncForCategories(categories: Set<PartKind>): Completable {
        return Completable.defer {
            if (!categories.contains(PartKind.Other)) {
                return@defer Completable.complete()
            }

            val state = store.state()
            val spec = state.spec

            if (spec.pedalRangeGlide != PedalRangeGlideSupport.Yes) {
                return@defer Completable.complete()
            }

            // The range comes from the glide setting returned by the pedal state, not from the
            // pedal state itself.
            instrument.sendPedalRangeGlide(state.utility.pedalState.getGlideSetting().range.value, ControlChange2.Glide, false, false)
        }.enhanceCompletable("SyncSendPedalRangeGlideSS")
    }
}
