/*
 * Sends the piano VRM value from the store to the control surface when the Voice category is
 * requested and the spec's lite mode is not No. The store is read inside Completable.defer, at
 * subscription time.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.LiteMode
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class VrmSync(
    private val store: AppStore = injector.appStore(),
    private val instrument : MidiControlSurface = injector.midiControlSurface()
) : VrmSyncContract {

    override fun fetch(categories: Set<PartKind>): Completable
        = Completable.defer { buildVrm(categories) }
            .enhanceCompletable("SyncSendVRMSS")

    private fun buildVrm(categories: Set<PartKind>) : Completable
    {
        // The gate is the Voice category rather than Other.
        if (PartKind.Voice !in categories) return Completable.complete()
        val state = store.state()
        return when {
            // Only No skips the send; every other lite mode value sends.
            state.spec.liteMode == LiteMode.No -> Completable.complete()
            else -> instrument.sendVrm(state.piano.vrm.value, false, false)
        }
    }
}
