package com.dalratix.sp_front.audio.systemaudio

import app.bridge.MessageSender
import app.filter.TimestampedMidiMessage
import app.wifi.MidiMessageBatch
import app.wifi.MidiOutput
import app.wifi.Referenceable
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The system audio output that also sends the MIDI messages going with the audio: each time the
 * output has rendered a buffer, the messages the provider hands out are sent to the instrument on
 * midiSendScheduler, each after its own timing (seconds from that render).
 */
internal class SystemMIDISyncableAudioOut(
    private val audioOut: SystemAudioOut,
    private val midiOut: MessageSender,
    private val midiSendScheduler: Scheduler
) : MidiOutput {
    @Volatile
    private var provider: MidiMessageBatch? = null

    init {
        audioOut.onRenderd = { sendMessages() }
    }

    override fun setMIDIMessageProvider(provider: MidiMessageBatch?): Completable
        = Completable.fromAction { this.provider = provider }

    override fun setAudioRenderable(output: Referenceable): Completable = audioOut.setAudioRenderable(output)

    override fun startOutput(dropOldData: Boolean): Single<Completable> = audioOut.startOutput(dropOldData)

    override fun stopOutput(): Completable = audioOut.stopOutput()

    private fun sendMessages() {
        val messages = provider?.timestampedMessages?.filterIsInstance<TimestampedMidiMessage>() ?: return
        Observable.fromIterable(messages)
            .flatMapCompletable { message ->
                Completable.timer((message.timing.coerceAtLeast(0.0) * 1000.0).toLong(), TimeUnit.MILLISECONDS, midiSendScheduler)
                    .andThen(midiOut.send(listOf(message.message)))
            }
            .onErrorComplete()
            .subscribe()
    }
}
