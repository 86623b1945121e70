/*
 * Wires ParameterController to stubs and checks reads, change streams and a reset request.
 * PartOnOff answers every request with main-part volume 100 and records the address, and PrrSender
 * records the reset message but never replies. ChangeStyleStartStopUseCase supplies the subject
 * the tests push changes into. Trampoline schedulers run everything on the calling thread, so
 * subscribers see each pushed change before onNext returns.
 */
package app.converter

import app.bridge.MessageSender
import app.bridge.SenderAttacher
import app.firmware.CableStateFactory
import app.firmware.ChangeStyleStartStopUseCase
import app.firmware.KeyboardOptionsProvider
import app.firmware.PartOnOff
import app.firmware.PrrSender
import app.firmware.SelectChordRangeUseCase
import app.logging.Logger
import app.midi.parameter.KeyboardCommands
import app.midi.parameter.MidiValue
import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.midi.parameter.ParameterValue
import app.midi.parameter.spPartToTarget
import app.state.KeyboardPart
import app.state.PartAndBool
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.charset.Charset

class ParameterControllerTest {
    /**
     * A PublishSubject keeps no past values, so each test subscribes its observers before pushing
     * changes.
     */
    private val changes = PublishSubject.create<ParameterChangeMatchResult>()
    private val requested = mutableListOf<ParameterAddress>()
    private val resetRequests = mutableListOf<List<UByte>>()

    /**
     * Builds a match result whose targets are the given one plus an empty value, and whose data is
     * the given value followed by four empty values, five entries in all.
     */
    private fun change(command: ParameterAddress, target: ParameterValue, data: MidiValue) =
        ParameterChangeMatchResult(command, listOf(target, ParameterValue.EmptyValue), listOf(data) + List(4) { MidiValue.EmptyValue })

    private val controller = ParameterController(
        object : SenderAttacher {
            override fun send(values: List<app.connection3.MIDIRawPacket>): Completable = Completable.complete()
            override fun attachSender(sender: MessageSender) {}
        },
        // The instrument answers a volume request for the main part with 100.
        object : PartOnOff {
            // Answers the same main-part volume of 100 for any address, and records the address
            // asked for.
            override fun send(command: ParameterAddress, message: List<UByte>): Single<ParameterChangeMatchResult> {
                requested += command
                return Single.just(change(command, KeyboardPart.KeyboardMain.spPartToTarget(), MidiValue.IntegerValue(1u, 100u)))
            }
            // The targeted overload delegates, so it records and answers exactly like the
            // two-argument one.
            override fun send(command: ParameterAddress, message: List<UByte>, target1: ULong) = send(command, message)
        },
        object : SelectChordRangeUseCase {
            override fun send(command: ParameterAddress, message: List<UByte>): Completable = Completable.complete()
        },
        object : PrrSender {
            // The message is recorded when send is called, because also runs at call time; the
            // returned Single never replies, yet resetRequests is filled.
            override fun send(command: ParameterAddress, message: List<UByte>) = Single.never<app.midi.parameter.ParameterResetRequestReplyMatchResult>().also { resetRequests += message }
        },
        object : CableStateFactory {
            override fun setNotifyValidity(enabled: Boolean): Completable = Completable.complete()
            override fun setNotifyValidity(command: ParameterAddress, enabled: Boolean): Completable = Completable.complete()
        },
        KeyboardCommands(),
        object : ChangeStyleStartStopUseCase {
            override fun pcrReplies() = Observable.never<app.midi.parameter.PCRReplyMatchResult>()
            override fun changes(): Observable<ParameterChangeMatchResult> = changes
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
            override var charset: Charset = Charsets.UTF_8
            override fun logOutgoing(data: List<UByte>) {}
            override fun logIncoming(data: List<UByte>) {}
        },
    )

    @Test
    fun readingsAreRequestedAndDecodedAndChangesReachTheirObservers() {
        // The stub's answer of 100 comes back as a Long, and the controller requests it through
        // ParameterAddress.Volume only.
        assertEquals(100L, controller.getVolume(KeyboardPart.KeyboardMain).blockingGet())
        assertEquals(listOf(ParameterAddress.Volume), requested)

        // The tempo observer takes the changes of target 1 only; the part on/off observer names the part.
        val tempos = controller.observeTempo().test()
        val partOnOff = controller.observePartOnOff().test()
        // A tempo change on target 0 is dropped by the tempo observer.
        changes.onNext(change(ParameterAddress.Tempo, ParameterValue.IntegerValue(1u, 0u), MidiValue.IntegerValue(2u, 90u)))
        changes.onNext(change(ParameterAddress.Tempo, ParameterValue.IntegerValue(1u, 1u), MidiValue.IntegerValue(2u, 120u)))
        changes.onNext(change(ParameterAddress.PartOnOff, KeyboardPart.KeyboardLeft.spPartToTarget(), MidiValue.BooleanValue(true)))
        // Only the target-1 change, with value 120, reaches the tempo observer.
        tempos.assertValues(120L)
        partOnOff.assertValues(PartAndBool(KeyboardPart.KeyboardLeft, true))
    }

    @Test
    fun aPlayStopReasonAndATrackOnOffAreReadAsTheHandlersTakeThem() {
        val reasons = controller.onReasonOfMIDISongPlayStop().test()
        val parts = controller.onSongPartOnOffChanged().test()
        // A play-stop factor of 2 is expected to come out as PlaybackEvent.SongDataEnd.
        changes.onNext(change(ParameterAddress.MIDISongFactorOfPlayStop, ParameterValue.EmptyValue, MidiValue.IntegerValue(1u, 2u)))
        // A track on/off change on target 1 is expected to come out as SongPart.Left in the
        // emitted map.
        changes.onNext(change(ParameterAddress.MIDISongTrackOnOff, ParameterValue.IntegerValue(1u, 1u), MidiValue.BooleanValue(false)))
        reasons.assertValues(app.settings7.PlaybackEvent.SongDataEnd)
        parts.assertValues(mapOf(app.song.SongPart.Left to false))
    }

    @Test
    fun aPanResetSendsThePartsResetRequest() {
        // test() subscribes but never gets a reply; the request is still recorded at call time.
        controller.resetPan(KeyboardPart.KeyboardLeft).test()
        // Exactly one reset message, equal to the pan-reset request KeyboardCommands builds for
        // the left part.
        assertEquals(listOf(KeyboardCommands().requestPanReset(KeyboardPart.KeyboardLeft)), resetRequests)
    }
}
