/*
 * Checks that MidiMaterialScanner turns scanned MIDI devices into connection materials. The device
 * behind the current connection is kept without being asked, and each other device is identified
 * through QueryHandler. Only the devices that answer with a material are added to the list.
 */
package app.usecase

import app.bridge.ChannelSource
import app.bridge.QueryHandler
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import app.connection3.Transport
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Optional

class MidiMaterialScannerTest {
    /**
     * All test devices are BLE and have an empty list.
     */
    private fun device(id: String) = MIDIDevice(id, Transport.Ble, emptyList())

    /**
     * Builds a material whose name, in and out ids all come from the device id; two materials
     * built from the same device are expected to compare equal below.
     */
    private fun material(device: MIDIDevice) = ConnectionMaterial.create(
        device.deviceID, Transport.Ble, MIDIInID(device.deviceID, Transport.Ble), MIDIOutID(device.deviceID, Transport.Ble), device
    )

    @Test
    fun theScanListsTheDevicesThatGiveAMaterialAndKeepsTheConnectedOne() {
        // A is connected, B answers with a material, and C answers empty.
        val (connectedDevice, answering, silent) = listOf(device("A"), device("B"), device("C"))
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        store.dispatchUpdate { it.connection.currentMIDIInOut = material(connectedDevice) }.blockingAwait()
        val asked = mutableListOf<String>()
        val scanner = object : ChannelSource {
            override fun getOutputChannel() = BehaviorSubject.createDefault(listOf(connectedDevice, answering, silent))
        }
        val identify = QueryHandler { target ->
            asked += target.deviceID
            Single.just(if (target == answering) Optional.of(material(answering)) else Optional.empty<ConnectionMaterial>())
        }

        // test() subscribes and collects every emitted list, and only the last one is checked.
        val lists = MidiMaterialScanner(scanner, identify, store).materials.test().values()

        assertEquals(listOf(material(connectedDevice), material(answering)), lists.last())
        // A is never asked, because the connected material is kept as it is.
        assertEquals(listOf("B", "C"), asked)
    }
}
