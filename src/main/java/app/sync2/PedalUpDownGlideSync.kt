package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.StereoFlag
import app.state.PartKind
import app.state.TextAlignment
import app.store.AppStore
import ze.b_2

class PedalUpDownGlideSync(

    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()

) : PedalUpDownGlideSender {

    /**
     * Runs only when categories include PartKind.Other. Store state is read inside the lambda, so
     * it reflects the store when the block runs, not when syncMessages is called.
     */
    override fun syncMessages(categories: Set<PartKind>): b_2 =
            b_2.m {
                if (!categories.contains(PartKind.Other)) b_2.j() else buildMessages()
            }.enhanceCompletable("SyncSendPedalUpDownGlideSS")

    private fun buildMessages(): b_2 {
        val state = store.state()

        val glide = state.spec.stereoFlag == StereoFlag.Yes

        return if (!glide) {
            b_2.j()
        } else {
            // One send per TextAlignment button with a non-null direction. mapNotNull skips
            // buttons missing from directions(), so the list may be empty.
            b_2.k(
                    TextAlignment.values().mapNotNull { button ->
                        state.utility.pedal().upDownGlide().directions()[button]?.value?.let { direction ->
                            instrument.sendPedalUpDownGlide(
                                direction,
                                button,
                                false,
                                false
                            )
                        }
                    })
        }
    }
}
