/*
 * Checks that ParameterResetRequestSender keeps two outstanding reset requests apart while all of
 * them share one result receiver. The fake receiver only stores the update and completion handlers
 * the sender sets, and ignores the error handler. The fake MIDI records which pids were reset. The
 * test then calls the stored update handler as if the instrument had replied for each pid. Each
 * request's callback should get null for its own pid, in send order.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import io.reactivex.Observable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIO
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIOConnectionState
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import org.junit.Assert.assertEquals
import org.junit.Test

class ParameterResetRequestSenderTest {
    /** Keeps the handlers the sender registers, so the test can reply as the instrument does. */
    private class Receiver : ParameterCommandResultReceiver {
        /**
         * Holds whichever update handler was set last. The test calls it only after both requests,
         * so the handler that is current by then must serve both pids.
         */
        var update: ((Pid) -> Unit)? = null
        var completion: ((Pid, KotlinErrorType) -> Unit)? = null
        override fun setUpdateHandler(handler: ((Pid) -> Unit)?) { update = handler }
        /**
         * The error handler is dropped: only the update path is exercised here.
         */
        override fun setErrorHandler(handler: ((Pid, KotlinErrorType) -> Unit)?) {}
        override fun setCompletionHandler(handler: ((Pid, KotlinErrorType) -> Unit)?) { completion = handler }
        override fun reset() {}
    }

    /**
     * Records the pids it is asked to reset and does nothing for any other send. It always reports
     * a supported instrument as connected.
     */
    private class Midi : MIDIIO {
        val resets = mutableListOf<Pid>()
        override fun isConnectedSupportedInstrument() = true
        override fun observeConnectionState(): Observable<MIDIIOConnectionState> = Observable.never()
        override fun requestParameter(pid: Pid) {}
        override fun setReplyTimeout(timeout: Double) {}
        override fun requestParameterTargets(pid: Pid, target: List<Int>) {}
        override fun sendNoneDataParameterChange(pid: Pid) {}
        override fun sendBoolDataParameterChange(pid: Pid, value: Boolean) {}
        override fun sendIntegerDataParameterChange(pid: Pid, value: Int) {}
        override fun sendIntegerArrayDataParameterChange(pid: Pid, data: List<Int>) {}
        override fun sendStringDataParameterChange(pid: Pid, data: ByteArray) {}
        override fun sendParameterReset(pid: Pid) { resets.add(pid) }
        override fun sendNotifyValidity(pid: Pid, value: Boolean) {}
        override fun refreshMidiConnection() {}
    }

    @Test
    fun twoResetsSentTogetherBothHearTheirReply() {
        val receiver = Receiver()
        val midi = Midi()
        val sender = ParameterResetRequestSender(midi, receiver)
        val answered = mutableListOf<Pair<Pid, KotlinErrorType?>>()

        // Both requests go out before any reply, so the second must not drop the first request's
        // callback.
        sender.sendResetRequest(Pid.SYSTEM_TEMPO) { answered.add(Pid.SYSTEM_TEMPO to it) }
        sender.sendResetRequest(Pid.STYLE_TEMPO) { answered.add(Pid.STYLE_TEMPO to it) }
        // Replies come in send order, through the handler that is current after the second
        // request.
        receiver.update?.invoke(Pid.SYSTEM_TEMPO)
        receiver.update?.invoke(Pid.STYLE_TEMPO)

        // Each request sent one reset, in order.
        assertEquals(listOf(Pid.SYSTEM_TEMPO, Pid.STYLE_TEMPO), midi.resets)
        // Each callback got exactly one answer, null, for its own pid.
        assertEquals(listOf<Pair<Pid, KotlinErrorType?>>(Pid.SYSTEM_TEMPO to null, Pid.STYLE_TEMPO to null), answered)
    }
}
