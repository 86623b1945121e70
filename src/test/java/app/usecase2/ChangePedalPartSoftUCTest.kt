/*
 * Checks that ChangePedalPartSoftUC, toggling the soft pedal for one keyboard part, sends the part
 * on/off parameter to the instrument and records the new on state for that part only.
 * ParameterController is built from stubs. The SelectChordRangeUseCase stub records the address of
 * each command it sends, the reply streams and the PartOnOff and PrrSender sends never emit, and
 * both scheduler arguments are trampoline. The local backup accepts updates without keeping them.
 */
package app.usecase2

import actions.ValueBackupProcess
import app.bridge.MessageSender
import app.bridge.SenderAttacher
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.converter.ParameterController
import app.firmware.CableStateFactory
import app.firmware.ChangeStyleStartStopUseCase
import app.firmware.KeyboardOptionsProvider
import app.firmware.PartOnOff
import app.firmware.PrrSender
import app.firmware.SelectChordRangeUseCase
import app.logging.Logger
import app.midi.parameter.KeyboardCommands
import app.midi.parameter.ParameterAddress
import app.settings7.SoftPedalAbility
import app.source.SettingsUpdater
import app.state.AppState
import app.state.KeyboardPart
import app.state.LocalBackupState
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.charset.Charset

class ChangePedalPartSoftUCTest {
    /**
     * Addresses of the commands sent through the SelectChordRangeUseCase stub, in the order they
     * were sent.
     */
    private val sent = mutableListOf<ParameterAddress>()

    // The instrument: the commands it is given go to the instrument's MIDI out, recorded here.
    private val instrument = ParameterController(
        object : SenderAttacher {
            // Raw packets are dropped; the test checks only addressed commands.
            override fun send(values: List<app.connection3.MIDIRawPacket>): Completable = Completable.complete()
            override fun attachSender(sender: MessageSender) {}
        },
        object : PartOnOff {
            // These Singles never emit, so nothing sent this way ever gets a reply.
            override fun send(command: ParameterAddress, message: List<UByte>) = Single.never<app.midi.parameter.ParameterChangeMatchResult>()
            // The targeted form forwards to the plain send, so it never replies either.
            override fun send(command: ParameterAddress, message: List<UByte>, target1: ULong) = send(command, message)
        },
        object : SelectChordRangeUseCase {
            // The one send that logs what it is given: each command's address is added when the
            // Completable is subscribed.
            override fun send(command: ParameterAddress, message: List<UByte>): Completable = Completable.fromAction { sent += command }
        },
        object : PrrSender {
            override fun send(command: ParameterAddress, message: List<UByte>) = Single.never<app.midi.parameter.ParameterResetRequestReplyMatchResult>()
        },
        object : CableStateFactory {
            // Both notify validity changes complete at once.
            override fun setNotifyValidity(enabled: Boolean): Completable = Completable.complete()
            override fun setNotifyValidity(command: ParameterAddress, enabled: Boolean): Completable = Completable.complete()
        },
        KeyboardCommands(),
        object : ChangeStyleStartStopUseCase {
            // None of the incoming streams emit, so nothing arrives from the instrument during the
            // test.
            override fun pcrReplies() = Observable.never<app.midi.parameter.PCRReplyMatchResult>()
            override fun changes() = Observable.never<app.midi.parameter.ParameterChangeMatchResult>()
            override fun nvAllReplies() = Observable.never<app.midi.parameter.NotifyValidityAllReplyMatchResult>()
            override fun nvReplies() = Observable.never<app.midi.parameter.NotifyValidityReplyMatchResult>()
            override fun resetRequestReplies() = Observable.never<app.midi.parameter.ParameterResetRequestReplyMatchResult>()
        },
        Schedulers.trampoline(),
        Schedulers.trampoline(),
        object : Logger {
            override fun debug(message: String) {}
            override fun info(message: String) {}
        },
        object : KeyboardOptionsProvider {
            // UTF-8 serves as the charset, and the two logging hooks do nothing.
            override var charset: Charset = Charsets.UTF_8
            override fun logOutgoing(data: List<UByte>) {}
            override fun logIncoming(data: List<UByte>) {}
        },
    )

    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())

    private val localBackup = object : SettingsUpdater {
        // Each read returns a new default LocalBackupState, and update and apply complete without
        // keeping anything.
        override fun getState() = LocalBackupState()
        override fun update(transform: Function1<in LocalBackupState, Unit>): Completable = Completable.complete()
        override fun apply(state: LocalBackupState): Completable = Completable.complete()
    }

    @Test
    fun togglingThePartsSoftPedalSendsItToTheInstrumentAndKeepsItInTheState() {
        // The connection is set directly on the state, without dispatchUpdate, so the use case
        // finds an instrument connected.
        store.state().connection.currentMIDIInOut = ConnectionMaterial.create(
            "piano", Transport.Usb, MIDIInID("in", Transport.Usb), MIDIOutID("out", Transport.Usb), MIDIDevice("piano", Transport.Usb, emptyList()),
        )
        // Marks the spec as having a soft pedal ability for the test.
        store.state().spec.softPedalAbility = SoftPedalAbility.Yes
        // ValueBackupProcess works with the same store and the stub backup above.
        val useCase = ChangePedalPartSoftUC(instrument, store, ValueBackupProcess(store, localBackup))

        // Toggles the main part starting from its default state.
        useCase.notifyChange(KeyboardPart.KeyboardMain).blockingAwait()

        // Exactly one command is sent, and its address is the pedal part on/off parameter.
        assertEquals(listOf(ParameterAddress.PedalPartOnOff), sent)
        assertTrue(store.state().utility.pedal().soft().partOnOff().main().isOn())
        // The layer part stays off, so the toggle changes only the part it is given.
        assertFalse(store.state().utility.pedal().soft().partOnOff().layer().isOn())
    }
}
