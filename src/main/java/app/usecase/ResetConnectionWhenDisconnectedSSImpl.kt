/*
 * Tears down the current instrument connection as one Completable. It stops audio output and
 * input, detaches the audio, MIDI input and MIDI output bridges, and then clears the connection
 * fields in the store and switches off style, metronome and rhythm.
 */
package app.usecase

import app.store.AppStore
import app.store.dispatchUpdate
import app.audio3.ArgsAction
import app.audio3.EnabledCheck
import app.di.InjectorHolder
import app.bridge.InputAttacher
import app.bridge.SenderAttacher
import app.rx.enhanceCompletable
import app.holder.fromTask
import io.reactivex.Completable

class ResetConnectionWhenDisconnectedSSImpl constructor(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val sharedMIDIIn: InputAttacher = InjectorHolder.injector.sharedMIDIIn(),
    private val sharedMIDIOut: SenderAttacher = InjectorHolder.injector.sharedMIDIOut(),
    private val sharedAudioIn: ArgsAction = InjectorHolder.injector.sharedAudioIn(),
    private val sharedMIDISyncableAudioOut: EnabledCheck = InjectorHolder.injector.sharedMIDISyncableAudioOut()
) : Resettable {

    override fun reset(): Completable {
        return enhanceCompletable(
            Completable.concat(
                listOf(
                    sharedMIDISyncableAudioOut.stopOutput(),
                    sharedAudioIn.stopInputImmediately(),
                    sharedMIDISyncableAudioOut.applyTo(null),
                    sharedAudioIn.applyTo(null),
                    fromTask {
                        // Null detaches the shared MIDI input and output. This runs only after
                        // both audio bridges have been given null.
                        sharedMIDIIn.attach(null)
                        sharedMIDIOut.attachSender(null)
                    },
                    dispatchUpdate(store) {
                        // The store is updated last, so observers see isConnected false only after
                        // every device bridge has been detached.
                        it.connection.isConnected = false
                        it.connection.setInputMaterial(null)
                        it.connection.setOutputMaterial(null)
                        it.connection.setDeviceSpec(null)
                        it.style.isEnabled = false
                        it.metronome.isEnabled = false
                        it.rhythm.isEnabled = false
                    }
                )
            ),
            "ResetConnectionWhenDisconnectedSS.reset"
        )
    }
}
