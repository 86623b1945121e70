/*
 * Checks RecordingFlowUseCaseImpl.getNewRecordingState on two connected states that differ only in
 * transport. The RTP transport is expected to give an audio new recording, and BLE a MIDI one.
 */
package app.recording

import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.settings7.DitherFlag
import app.settings7.SyncFlag
import app.state.AppState
import org.junit.Assert.assertEquals
import org.junit.Test

class RecordingFlowUseCaseImplTest {
    /**
     * Builds a state connected over the given transport, marked synced, with sync and dither flags
     * on; only the transport differs between calls.
     */
    private fun connectedState(transport: Transport): AppState {
        val state = AppState()
        state.connection.currentMIDIInOut = ConnectionMaterial.create(
            "piano", transport, MIDIInID("in", transport), MIDIOutID("out", transport), MIDIDevice("dev", transport, emptyList())
        )
        state.connection.isSynced = true
        state.spec.syncFlag = SyncFlag.Yes
        state.spec.ditherFlag = DitherFlag.Yes
        return state
    }

    @Test
    fun newRecordingIsAudioOverWifiAndFallsBackToMidiOverBle() {
        val flow = RecordingFlowUseCaseImpl(RecordingMethodResolver())

        assertEquals(RecordingState.AudioNewRec, flow.getNewRecordingState(connectedState(Transport.YamahaRTP)))
        assertEquals(RecordingState.MidiNewRec, flow.getNewRecordingState(connectedState(Transport.Ble)))
    }
}
