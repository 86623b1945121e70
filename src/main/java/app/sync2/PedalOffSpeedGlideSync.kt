/*
 * Sends the glide pedal off-speed for each TextAlignment constant to the instrument. This happens
 * only when a sync covers the Other category and the spec's overlayFlag is Yes.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.settings7.ControlChange2
import app.settings7.OverlayFlag
import app.state.PartKind
import app.state.TextAlignment
import app.store.AppStore
import io.reactivex.Completable

class PedalOffSpeedGlideSync(private val store: AppStore = injector.appStore(),
                             private val instrument: MidiControlSurface = injector.midiControlSurface()) : PedalOffSpeedGlideSyncSource {
    override fun createActions(categories: Set<PartKind>): Completable =
            Completable.defer { buildAction(categories) }.enhance("SyncSendPedalOffSpeedGlideSS")

    private fun buildAction(categories: Set<PartKind>): Completable =
            if (PartKind.Other in categories) {
                val state = store.currentState()
                if (state.spec.overlayFlag != OverlayFlag.Yes)
                    Completable.complete()
                else {
                    // offSpeed is looked up by each constant's name, and mapNotNull drops
                    // constants with no entry. If none match, the concat list is empty and
                    // completes at once. Sends follow the declaration order of TextAlignment.
                    val offSpeed = state.utility.pedalState.getGlideSetting().offSpeed
                    Completable.concat(TextAlignment.values().mapNotNull { p -> offSpeed[p.name]?.let { instrument.sendPedalOffSpeed(it.value, ControlChange2.Glide, p, false, false) } })
                }
            } else {
                Completable.complete()
            }
}
