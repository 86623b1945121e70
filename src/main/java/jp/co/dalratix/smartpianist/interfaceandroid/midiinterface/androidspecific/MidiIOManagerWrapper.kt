package jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific

import android.content.Intent
import jp.co.dalratix.smartpianist.interfaceandroid.etc.postNotification

/**
 * JNI wrapper of the native MIDI manager (libSmartPianist): raw MIDI out, the port list and the
 * network ports. Connection changes come back through SpcManagerWrapper.connectChangeCallback; the
 * scan results and failed connections through the callbacks below.
 */
class MidiIOManagerWrapper {
    external fun initSetupJNI()
    external fun getPortNameJNI(): String?
    external fun sendMIDIMessageJNI(data: ByteArray, length: Int)
    external fun setEnableActiveSenseTimeoutJNI(enable: Boolean)
    external fun connectLastConnectedNetworkPortJNI()

    companion object {
        @JvmField
        val shared = MidiIOManagerWrapper()

        /** Starts a scan for network ports; the result arrives in scanMidiNetworkPortCallback. */
        @JvmStatic
        external fun scanInstruments()

        @JvmStatic
        external fun connectNetworkPort(portInfo: NotifyMidiNetworkPortInfo)

        /** Drops the current connection, whatever its transport. */
        @JvmStatic
        external fun forceDetachDevice()

        @JvmStatic
        external fun getConnectionType(): IFConnectionType

        @JvmStatic
        external fun getModelName(): String

        @get:JvmName("modelNameValue")
        val modelName: String
            get() = getModelName()

        @JvmStatic
        fun scanMidiNetworkPortCallback(names: Array<String>, ips: Array<String>, uuids: Array<String>, ports: IntArray, types: IntArray) {
            val intent = Intent()
            intent.putExtra("midiNetworkPortNames", names)
            intent.putExtra("midiNetworkPortIPs", ips)
            intent.putExtra("midiNetworkPortUuids", uuids)
            intent.putExtra("midiNetworkPortPorts", ports)
            intent.putExtra("midiNetworkPortTypes", types)
            intent.action = "MidiIOManager_ScanMidiNetworkPortNotification"
            postNotification(intent)
        }

        @JvmStatic
        fun cannotConnectPortCallback(errorType: Int) {
            val intent = Intent()
            intent.putExtra("connectedErrorType", errorType)
            intent.action = "MidiIOManager_CannotConnectPortNotification"
            postNotification(intent)
        }

        @JvmStatic
        fun timingClockCallback() {
            val intent = Intent()
            intent.action = "MidiIOManager_TimingClockNotification"
            postNotification(intent)
        }
    }
}
