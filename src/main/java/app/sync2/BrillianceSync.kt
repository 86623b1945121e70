/*
 * Sends the stored brilliance value to the MIDI control surface when the Other category is being
 * synced and the spec's mellow/bright mode is not No. fetch wraps the work in Completable.defer,
 * so the store is read when the Completable is subscribed, not when fetch is called.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.MellowBrightMode
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.ColorTone

class BrillianceSync(
    private val store: AppStore = injector.appStore(),
    private val instrument : MidiControlSurface = injector.midiControlSurface()
) : HorizontalDivisionSliderState {

    override fun fetch(categories: Set<PartKind>): Completable
        = Completable.defer { buildBrilliance(categories) }
            .enhanceCompletable("SyncSendBrillianceSS")

    private fun buildBrilliance(categories: Set<PartKind>) : Completable
    {
        if (PartKind.Other !in categories) return Completable.complete()
        val state = store.state()
        return when {
            // Only an explicit No skips the send, so any other mode value, including one added
            // later, sends.
            state.spec.mellowBrightMode == MellowBrightMode.No -> Completable.complete()
            else -> instrument.brilliance(state.utility.brilliance.value as ColorTone, false, false)
        }
    }
}
