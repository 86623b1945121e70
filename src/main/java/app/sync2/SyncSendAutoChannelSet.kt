/*
 * Sends the stored song partChannelAuto value to the instrument when the requested categories
 * include PartKind.Song and the spec's footerFlag is Yes. In every other case the Completable
 * completes without sending, and the checks run inside defer so they use the state at
 * subscription.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.FooterFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendAutoChannelSet(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : AutoChannelSetSync {
    override fun sendAutoChannelSet(categories: Set<PartKind>): Completable =
        Completable
            .defer {
                if (!categories.contains(PartKind.Song)) return@defer Completable.complete()

                val current = store.state
                if (
                    current.spec.footerFlag !=
                    FooterFlag.Yes
                ) {
                    return@defer Completable.complete()
                }

                // The value is read from the same state snapshot used for the footerFlag check.
                instrument.sendAutoChannelSet(current.song.partChannelAuto.value, false, false)
            }
            .enhanceCompletable("SyncSendAutoChannelSetSS")
}
