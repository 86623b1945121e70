/*
 * Checks that ScanAllMIDIDevicesUC starts the BLE scan manager when its combined scan is
 * subscribed, and stops it when that subscription is disposed. Each of the three scans wraps its
 * own BehaviorSubject, which starts with an empty list.
 */
package app.usecase

import app.connection3.ConnectionMaterial
import ble.midi.MidiLifecycle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class MidiDeviceScannerTest {
    @Test
    fun theBleScanRunsTheBleScannerWhileItIsListenedTo() {
        // Each call makes a new scan with its own subject, so the three scans share no state.
        fun deviceScan() = object : ChangeMIDIEditUC {
            val found = BehaviorSubject.createDefault(emptyList<ConnectionMaterial>())
            override fun observe(): Observable<*> = found
            override val materials: Observable<List<ConnectionMaterial>> = found
        }
        val scanner = mutableListOf<String>()
        val bleScanManager = object : MidiLifecycle {
            override fun start() { scanner += "start" }
            override fun stop() { scanner += "stop" }
        }

        val scan = ScanAllMIDIDevicesUC(
            MidiDeviceMaterialScan(deviceScan()), MidiDeviceMaterialScan(deviceScan()), MidiDeviceScanner(deviceScan(), bleScanManager)
        ).observe().test()
        // Subscribing through test() starts the manager exactly once.
        assertEquals(listOf("start"), scanner)
        // Disposing the combined subscription is what stops the manager.
        scan.dispose()
        assertEquals(listOf("start", "stop"), scanner)
    }
}
