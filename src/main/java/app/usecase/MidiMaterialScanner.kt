/*
 * Turns each device list emitted by the scanner channel into a growing list of connection
 * materials. For each new list, switchMap drops the work still running for the previous list. Each
 * device either reuses the currently connected material or is queried through deviceToMaterial.
 * The results are concatenated in device order and accumulated by OptionalMaterialAppender.
 */
package app.usecase

import app.bridge.ChannelSource
import app.bridge.QueryHandler
import app.connection3.ConnectionMaterial
import app.connection3.MIDIDevice as MidiDevice2
import app.store.AppStore
import java.util.ArrayList
import java.util.Optional
import io.reactivex.Observable

class MidiMaterialScanner(
        scanner: ChannelSource,
        private val deviceToMaterial: QueryHandler,
        val appStateStore: AppStore) : ChangeMIDIEditUC {
    override val materials: Observable<List<ConnectionMaterial>> =
            scanner.outputChannel
                    .switchMap { devices: List<MidiDevice2> ->
                        val appState = appStateStore.state
                        if (devices.isEmpty()) {
                            Observable.just(emptyList())
                        } else {
                            val getMaterials = ArrayList<Observable<Optional<ConnectionMaterial>>>(devices.size)
                            for (device in devices) {
                                val material = appState.connection.currentMIDIInOut
                                val currentDevice: MidiDevice2? = material?.device
                                // Reuse the material already connected for this device instead of querying it again
                                getMaterials.add(
                                        if (currentDevice != null && currentDevice == device) {
                                            Observable.just(Optional.ofNullable(appState.connection.currentMIDIInOut))
                                        } else {
                                            deviceToMaterial
                                                    .query(device)
                                                    .toObservable()
                                        })
                            }
                            // Scan emits its empty seed first and then one list per device, so
                            // subscribers see the list grow. For devices A and B where B's query
                            // yields an empty Optional, it emits [], [mA], [mA]. The repeated
                            // lists, including the seed after startWith's empty list, are then
                            // dropped by distinctUntilChanged.
                            Observable.concat(getMaterials)
                                    .scan(emptyList(), OptionalMaterialAppender)
                        }
                    }
                    .startWith(emptyList<ConnectionMaterial>())
                    .distinctUntilChanged(DeviceListHasher)

    /**
     * Returns the same shared stream as materials, not a new scan.
     */
    override fun observe(): Observable<List<ConnectionMaterial>> = materials
}
