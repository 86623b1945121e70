/*
 * Sends the utility volume limiter on/off value to the instrument during an Other-category sync
 * when the spec supports a volume limiter.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.VolumeLimiterSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendVolumeLimiterOnOffSS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface,
) : SyncSendVolumeLimiterOnOff {

    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer { buildVolumeLimiterOnOff(categories) }.enhanceCompletable("SyncSendVolumeLimiterOnOffSS")
    }

    private fun buildVolumeLimiterOnOff(categories: Set<PartKind>): Completable {
        // An empty categories set, or one without Other, completes immediately. The support flag
        // must equal Yes exactly, so any other support value also skips the send.
        if (!categories.contains(PartKind.Other)) return Completable.complete()
        val appState = store.state
        if (appState.spec.volumeLimiterSupport != VolumeLimiterSupport.Yes) return Completable.complete()
        return instrument.sendVolumeLimiterOnOff(appState.utility.volumeLimiter.value, false, false)
    }

}
