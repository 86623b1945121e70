/*
 * Ends the current MIDI instrument connection through one call.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

interface MIDIInstrumentDisconnectable {
    fun disconnect()
}
