/*
 * Connects to a BLE MIDI device and checks its identity. connectDevice finds the device and loads
 * its in/out ID pairs into candidateDevices. It then tries them in order through
 * connectMidiInOutOrNext, connectMidiInOut and connectInOutPorts, until one pair opens both ports
 * and its identity reply names Yamaha. That attempt leaves midiInput and midiOutput set, and
 * connectPort hands out that output, so connectDevice must succeed before connectPort.
 */
package ble.midi

import android.media.midi.MidiInputPort
import android.media.midi.MidiOutputPort
import app.bridge.ExecutorA as GetIdentityReply
import app.bridge.InputSource
import app.bridge.MessageSender
import app.connection.ConnectionType
import app.connection.PacketDurationEstimator
import app.connection.PacketChunker
import app.connection3.Brand
import app.connection3.IdentityReply
import app.connection3.MIDIInID as MidiInId
import app.connection3.MIDIInOutIDPair as MidiInOutIdPair
import app.connection3.MIDIOutID as MidiOutId
import app.identity.ItemsProvider
import ble.midi.MidiDevice2 as BleMidiDeviceConnector
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class BleMidiConnector2(
    private val bleMIDIDeviceConnector: BleMidiDeviceConnector,
    private val midiDeviceToMIDIInOutPairs: ItemsProvider,
    private val getIdentityReply: GetIdentityReply,
    private val scheduler: Scheduler = Schedulers.io(),
): MidiConnector {
    private var midiOutput: BleMidiOutput? = null
    private var midiInput: RawPacketReceiver? = null
    private val disposables = CompositeDisposable()
    private val candidateDevices = mutableListOf<MidiInOutIdPair>()
    /**
     * Passed to retry in connectDevice as the number of extra attempts.
     */
    private val identityTimeoutMillis = 3L

    /**
     * While observeConnection is subscribed, each device state emission drops the current input
     * and output, so connectPort fails until connectDevice succeeds again.
     */
    private val connectionDisposable = bleMIDIDeviceConnector.observeState()
        .doOnNext {
            midiInput = null
            midiOutput = null
        }
    override fun observeConnection(): Observable<Unit> {
        return connectionDisposable
    }

    // Closes the output port, the input port and the device, if connected
    override fun createPortHandle(): Completable {
        return Completable.create { completable ->
            if (!bleMIDIDeviceConnector.isConnected()) {
                completable.onComplete()
            } else {
                bleMIDIDeviceConnector.closeOutputPort()
                    .andThen(bleMIDIDeviceConnector.closeInputPort())
                    .andThen(bleMIDIDeviceConnector.closeDevice())
                    .subscribe(
                        { completable.onComplete() },
                        { completable.onError(it) }
                    ).addTo(disposables)
            }
        }
    }

    override fun connectDevice(inID: MidiInId): Single<InputSource> {
        return Single.create { single ->
            if (bleMIDIDeviceConnector.isConnected()) {
                // A second connect while connected is refused rather than replacing the open
                // ports.
                single.onError(CoreError.MidiDuplicatedConnection)
                return@create
            }
            val candidate = splitInID(inID)[0]

            // The retry covers only immediate disconnects and identity timeouts. Each retry
            // resubscribes from findDevice, so the candidate list is rebuilt before every attempt,
            // and on success midiInput holds the receiver set by connectMidiInOut.
            bleMIDIDeviceConnector.findDevice(candidate)
                .flatMapCompletable { device ->
                    candidateDevices.clear()
                    candidateDevices.addAll(midiDeviceToMIDIInOutPairs.getItems(device))
                    // If getItems returned no pairs, first() throws inside this lambda and the
                    // chain ends with that error.
                    connectMidiInOutOrNext()
                }
                .retry(identityTimeoutMillis) { error ->
                    error == CoreError.BleDeviceDisconnectedImmediately ||
                        error == CoreError.IdentityReplyTimeout
                }
                .subscribe(
                    { single.onSuccess(midiInput!!) },
                    { single.onError(it) },
                )
                .addTo(disposables)
        }
    }

    /**
     * Emits the BleMidiOutput built by the last successful connectDevice, or FailedToConnectMIDI
     * if none is held.
     */
    override fun connectPort(outID: MidiOutId): Single<MessageSender> {
        return Single.create {
            if (midiOutput == null) {
                it.onError(CoreError.FailedToConnectMIDI)
                return@create
            }
            it.onSuccess(midiOutput!!)
        }
    }

    /**
     * Opens the output side with outId, then the input side with inId, and closes the output port
     * if the second step fails. The whole sequence must finish within 1000 ms on scheduler. A
     * timeout also closes the output port, ignoring close errors, so callers see the
     * TimeoutException.
     */
    private fun connectInOutPorts(inOut: MidiInOutIdPair) : Single<Pair<MidiOutputPort, MidiInputPort>>{
        return bleMIDIDeviceConnector.connectDevice(inOut.outId).flatMap { outPort ->
            bleMIDIDeviceConnector.connectPort(inOut.inId)
                .onErrorResumeNext { error ->
                    bleMIDIDeviceConnector.closeOutputPort().andThen(Single.error<MidiInputPort>(error))
                }
                .map { inPort ->
                    Pair(outPort, inPort)
                }
        }
            .timeout(1000, TimeUnit.MILLISECONDS, scheduler)
            .onErrorResumeNext { error ->
                if (error is TimeoutException) {
                    bleMIDIDeviceConnector.closeOutputPort().onErrorComplete()
                        .andThen(Single.error<Pair<MidiOutputPort, MidiInputPort>>(error))
                } else {
                    Single.error<Pair<MidiOutputPort, MidiInputPort>>(error)
                }
            }
    }

    /**
     * Non-Yamaha replies and immediate disconnects end the search so connectDevice can stop or
     * retry. Any other error drops the head candidate and tries the next, and an emptied list
     * closes everything in the background and returns the last error. Example: with [A, B], A
     * times out and is removed, then B replies with another brand and the search fails with
     * NotYamahaInstrument.
     */
    private fun connectMidiInOutOrNext(): Completable {
        return connectMidiInOut(candidateDevices.first())
            .onErrorResumeNext { error ->
                when (error) {
                    CoreError.NotYamahaInstrument -> {
                        Completable.error(error)
                    } // Stop connecting
                    CoreError.BleDeviceDisconnectedImmediately -> {
                        Completable.error(error)
                    }
                    else -> { // Try next candidate
                        candidateDevices.removeFirst()
                        if (candidateDevices.isEmpty()) {
                            createPortHandle().subscribe({}, {})
                            Completable.error(error)
                        } else {
                            connectMidiInOutOrNext()
                        }
                    }
                }
            }
    }

    /**
     * Re-checks the link after both ports open, installs a fresh receiver, and wraps the input
     * port in an output chunked to the BLE buffer size. It succeeds only if the identity check
     * does.
     */
    private fun connectMidiInOut(inOut : MidiInOutIdPair): Completable {
        return connectInOutPorts(inOut).flatMapCompletable { pair ->
            if (!bleMIDIDeviceConnector.isConnected()) {
                return@flatMapCompletable Completable.error(CoreError.BleDeviceDisconnectedImmediately)
            }
            midiInput = RawPacketReceiver()
            val receiver = midiInput!!.receiver
            bleMIDIDeviceConnector.setReceiver(receiver)
            midiOutput = BleMidiOutput(
                pair.second,
                PacketChunker(ConnectionType.Ble.bufferSize),
                PacketDurationEstimator()
            )

            midiInput!!.getIdentityReply(midiOutput!!)
        }
    }

    /**
     * Errors while the device is gone become BleDeviceDisconnectedImmediately, which connectDevice
     * retries. A reply from any other brand becomes NotYamahaInstrument, which stops the candidate
     * search.
     */
    private fun InputSource.getIdentityReply(sender: MessageSender): Completable {
        return (getIdentityReply.execute(this, sender) as Single<IdentityReply>)
            .onErrorResumeNext {
                if (!bleMIDIDeviceConnector.isConnected()) {
                    Single.error<IdentityReply>(CoreError.BleDeviceDisconnectedImmediately)
                } else {
                    Single.error<IdentityReply>(it)
                }
            }.flatMapCompletable {
                if (it.manufacturerId != Brand.Yamaha) {
                    Completable.error(CoreError.NotYamahaInstrument)
                } else {
                    Completable.complete()
                }
            }
    }
}
