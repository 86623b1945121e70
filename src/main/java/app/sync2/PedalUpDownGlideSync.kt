/*
 * During an Other-category sync, when the spec's stereo flag is Yes, sends a pedal up/down
 * direction to the instrument for each TextAlignment value found in the pedal state's glide
 * setting. Sends run one after another in the enum's declaration order.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.StereoFlag
import app.state.PartKind
import app.state.TextAlignment
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.Direction

class PedalUpDownGlideSync(

    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()

) : PedalUpDownGlideSender {

    override fun syncMessages(categories: Set<PartKind>): Completable =
            Completable.defer {
                if (!categories.contains(PartKind.Other)) Completable.complete() else buildMessages()
            }.enhanceCompletable("SyncSendPedalUpDownGlideSS")

    private fun buildMessages(): Completable {
        val state = store.state()

        val glide = state.spec.stereoFlag == StereoFlag.Yes

        return if (!glide) {
            Completable.complete()
        } else {
            // The upDown map is keyed by each TextAlignment's name; a missing key or null value is
            // skipped by mapNotNull, and if nothing remains, concat of the empty list completes at
            // once.
            Completable.concat(
                    TextAlignment.values().mapNotNull { button ->
                        state.utility.pedalState.getGlideSetting().upDown[button.name]?.value?.let { direction ->
                            instrument.setPedalUpDown(
                                direction as Direction,
                                button,
                                false,
                                false
                            )
                        }
                    })
        }
    }
}
