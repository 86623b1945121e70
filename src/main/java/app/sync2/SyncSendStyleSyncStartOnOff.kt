/*
 * Sends the stored style synchroStartWaiting value to the instrument when the categories include
 * PartKind.Style and the spec's paddingFlag is Yes. In every other case it completes without
 * sending. The checks run inside defer, so they read the state at subscription.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.PaddingFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendStyleSyncStartOnOff(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : StyleSyncStartSync {
    override fun sendStyleSyncStart(categories: Set<PartKind>): Completable =
        Completable
            .defer {
                if (!categories.contains(PartKind.Style)) return@defer Completable.complete()

                val current = store.state
                if (
                    current.spec.paddingFlag !=
                    PaddingFlag.Yes
                ) {
                    return@defer Completable.complete()
                }

                // Unlike the other sends in this package, this call passes a single trailing flag.
                instrument
                    .sendStyleSyncStart(current.style.synchroStartWaiting.value, false)
            }
            .enhanceCompletable("SyncSendStyleSyncStartOnOffSS")
}
