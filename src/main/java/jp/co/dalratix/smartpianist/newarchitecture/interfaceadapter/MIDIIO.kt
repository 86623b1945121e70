package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import io.reactivex.Observable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * The MIDI link to the instrument: connection state and the parameter messages sent over it.
 * Replies arrive through the parameter notifications, not through these calls.
 */
interface MIDIIO {
    fun isConnectedSupportedInstrument(): Boolean
    fun observeConnectionState(): Observable<MIDIIOConnectionState>
    fun requestParameter(pid: Pid)
    fun setReplyTimeout(timeout: Double)
    fun requestParameterTargets(pid: Pid, target: List<Int>)
    fun sendNoneDataParameterChange(pid: Pid)
    fun sendBoolDataParameterChange(pid: Pid, value: Boolean)
    fun sendIntegerDataParameterChange(pid: Pid, value: Int)
    fun sendIntegerArrayDataParameterChange(pid: Pid, data: List<Int>)
    fun sendStringDataParameterChange(pid: Pid, data: ByteArray)
    fun sendParameterReset(pid: Pid)
    fun sendNotifyValidity(pid: Pid, value: Boolean)
    fun refreshMidiConnection()
}
