/*
 * Silences the instrument by sending an all-sound-off message on channels 0 to 15, one after
 * another. Because of defer, the connection check runs at subscription, and without a connection
 * nothing is sent.
 */
package app.demo2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class SendAllSoundOffSS(
    private val instrument: MidiControlSurface = injector.midiControlSurface,
    private val store: AppStore = injector.store
) : SoundOffSender {
    private fun sendToAllChannels(): CompletableSource {
        if (store.state.connection.isConnected().not()) {
            return Completable.complete()
        }
        // one message for each of the 16 channels
        return Completable.concat((0L until 16L).map { instrument.allSoundOff(it) })
    }

    override fun send() = enhanceCompletable(Completable.defer {
        sendToAllChannels()
    }, "SendAllSoundOffSS sendToAllChannel")
}
