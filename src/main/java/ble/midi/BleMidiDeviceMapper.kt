/*
 * Turns Android MIDI devices that carry a Bluetooth device into app device records with BLE
 * transport and a single I/O group from the factory.
 */
package ble.midi

import android.bluetooth.BluetoothDevice
import android.media.midi.MidiDevice
import android.os.Build
import app.connection3.MIDIDevice as MidiDevice2
import app.connection3.MIDIIOGroup as MidiIOGroup
import app.connection3.Transport

class BleMidiDeviceMapper(
    private val ioGroupCreator: MidiDeviceFactory
) {
    /**
     * Returns null when the info properties lack a "bluetooth_device" entry or the factory yields
     * no group; API 33 and above use the typed getParcelable. A null Bluetooth name falls back to
     * the address.
     */
    fun mapDevice(midiDevice: MidiDevice): MidiDevice2? {
        val name: String
        val address: String
        with(midiDevice.info) {
            val bluetoothDevice: BluetoothDevice =
                if(Build.VERSION.SDK_INT >= 33){
                    properties.getParcelable("bluetooth_device", BluetoothDevice::class.java) ?: return@mapDevice null
            }else {
                (properties.getParcelable("bluetooth_device") as BluetoothDevice?) ?: return@mapDevice null
            }
            address = bluetoothDevice.address
            name = bluetoothDevice.name ?: address
            val group = ioGroupCreator.createDevice(ports.toList(), address, name) ?: return@mapDevice null
            return MidiDevice2(
                address, Transport.Ble,
                mutableListOf<MidiIOGroup>(group)
            )
        }
    }
    /**
     * Builds the same record for a known address without an Android device, using the factory's
     * dummy group.
     */
    fun createDevice(address: String, name: String): MidiDevice2 {
        val group = ioGroupCreator.createDummyDevice(address, name)
        return MidiDevice2(address, Transport.Ble, mutableListOf<MidiIOGroup>(group))
    }
}
