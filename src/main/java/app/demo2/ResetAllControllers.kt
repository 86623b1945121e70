/*
 * Sends a reset of all controllers on MIDI channels 0 to 15, but only when the store reports a
 * connection.
 */
package app.demo2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

/**
 * 对全部 16 个 channel 发送重置全部控制器。
 * 仅在已连接时发送。
 */
class ResetAllControllers(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : ResetSource {

    override fun sendResetAll(): Completable {
        return Completable.defer {
            // The check runs at subscription time, so a disconnected state completes at once
            // without sending anything.
            if (!store.state.connection.isConnected) {
                return@defer Completable.complete()
            }
            // merge subscribes to all 16 sends together; if any fails, the merged Completable
            // fails with that first error.
            Completable.merge((0L until 16L).map { instrument.resetAllControllers(it) })
        }.enhanceCompletable("SendResetAllControllers send")
    }
}
