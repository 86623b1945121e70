/*
 * Sends the provider's demo setup events through the shared MIDI output in list order, each as its
 * own one-message send. It sends only while connected, and otherwise completes at once; defer
 * makes that check run at subscription.
 */
package app.demo2

import app.bridge.SenderAttacher
import app.di.injector
import app.midi.DemoMessageProvider
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class SendDemoSetupEventSS(
    private val store: AppStore = injector.store,
    private val sharedMIDIOut: SenderAttacher = injector.sharedMidiOut,
    private val messageProvider: DemoMessageProvider = injector.demoMessageProvider
) : DemoSetupEventSender {
    private fun sendDemoSetupEvents(): CompletableSource {
        if (store.state.connection.isConnected().not()) {
            return Completable.complete()
        }
        // else
        return Completable.concat(
            messageProvider.demoSetupEvents.map {
                // Because the sends are concatenated, a failed send ends the chain and the later
                // events are not sent.
                sharedMIDIOut.send(listOf(it.message))
            })
    }

    override fun send() = enhanceCompletable(Completable.defer {
        sendDemoSetupEvents()
    }, "SendDemoSetupEventSS sendIfNeeded")
}
