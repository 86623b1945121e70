/*
 * Sends the stored lid position to the instrument during a sync, only when the Voice category is
 * requested and the spec reports lid position support; otherwise it completes without sending.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ScreenState as LidPosition
import app.settings7.LidPositionSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SyncLidPosition(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector().instrument()
) : LidPositionSource {

    override fun syncStream(categories: Set<PartKind>): Completable {
        // Deferring reads the store when the Completable is subscribed, not when syncStream is
        // called, so the latest state is sent.
        return Completable.defer { deferLidPosition(categories) }
            .enhanceCompletable("SyncSendLidPositionSS")
    }

    private fun deferLidPosition(categories: Set<PartKind>): CompletableSource {
        return if (!categories.contains(PartKind.Voice)) Completable.complete() else {
            val state = store.currentState()
            if (state.spec.lidPositionSupport != LidPositionSupport.Yes)
                Completable.complete()
            else
                instrument.sendLidPosition(state.piano.lidPosition.value as LidPosition, false, false)
        }
    }
}
