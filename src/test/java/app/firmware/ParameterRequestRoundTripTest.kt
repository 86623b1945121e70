/*
 * Sends a tempo parameter request through ParameterRequestSender. It checks that the bytes sent
 * equal the encoded request, and that the instrument's reply is parsed back into a tempo change.
 * The instrument is a MessageSender that records each send's bytes and then pushes an encoded
 * tempo change of 120 into the MIDI input subject. MidiInputHub, MidiInputSession and
 * ChangeAudioFineTuneUseCase carry that packet to the sender.
 */
package app.firmware

import app.bravalor.ConcatBravaLor
import app.bravalor.TimeoutSendReceive
import app.bridge.InputSource
import app.bridge.MessageSender
import app.connection3.MIDIRawPacket
import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterMessageEncoder
import app.midi.parameter.ParameterValue
import app.midi.parameter.SpcMessageParser
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class ParameterRequestRoundTripTest {
    private val encoder = ParameterMessageEncoder()
    /**
     * One index is used for both the request and the reply, so they address the same parameter.
     */
    private val tempoIndex = ParameterValue.IntegerValue(1u, 0u)

    @Test
    fun requestGoesOutAsEncodedAndTheInstrumentsChangeIsParsedBack() {
        // The instrument: raw MIDI in, and it answers each request with the tempo as a parameter change.
        val fromInstrument = PublishSubject.create<List<MIDIRawPacket>>()
        val reply = encoder.buildParameterChange(ParameterAddress.Tempo, tempoIndex, null, MidiValue.IntegerValue(2u, 120u))
        val sent = mutableListOf<List<UByte>>()
        val instrument = MessageSender { packets ->
            Completable.fromAction {
                // flatMap joins every packet's data into one list, so sent holds one entry per
                // send.
                sent += packets.flatMap { it.data }
                fromInstrument.onNext(listOf(MIDIRawPacket(reply)))
            }
        }
        val midiIn = MidiInputHub().apply { attach(InputSource { fromInstrument }) }
        // The log methods do nothing; only charset has a value.
        val midiLog = object : KeyboardOptionsProvider {
            override var charset: Charset = Charsets.UTF_8
            override fun logOutgoing(data: List<UByte>) {}
            override fun logIncoming(data: List<UByte>) {}
        }
        val messages = ChangeAudioFineTuneUseCase(MidiInputSession(midiIn, MidiParserCallbacks()), SpcMessageParser(), midiLog)
        // The TestScheduler is never advanced, so nothing the sender schedules on it runs here.
        val sender = ParameterRequestSender(instrument, messages, TestScheduler(), 3L, TimeoutSendReceive(ConcatBravaLor()))

        val request = encoder.buildParameterRequest(ParameterAddress.Tempo, tempoIndex)
        // timeout caps the wait at 5 s, so a reply that never arrives fails the test instead of
        // blocking it.
        val change = sender.send(ParameterAddress.Tempo, request, 0uL).timeout(5, TimeUnit.SECONDS).blockingGet()

        // Exactly one send, carrying exactly the encoded request.
        assertEquals(listOf(request), sent)
        assertEquals(ParameterAddress.Tempo, change.command)
        assertEquals(MidiValue.IntegerValue(2u, 120u), change.firstData)
    }
}
