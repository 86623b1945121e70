/*
 * Narrows the USB service's streams of disconnected MIDI input and output IDs to the IDs that
 * match the store's current in/out pair. It emits Unit for each match.
 */
package app.usecase

import app.store.AppStore
import app.di.InjectorHolder
import app.bridge.SessionHost as UsbDeviceConnectionService

class UsbDisconnectEventsImpl constructor(
    usbService: UsbDeviceConnectionService = InjectorHolder.injector.usbService(),
    store: AppStore = InjectorHolder.injector.store()
) : RealmConfigMaker {
    override val disconnectedMaterials = usbService
        .disconnectedMIDIInIds
        .filter { store.state.connection.currentMIDIInOut?.inId == it }
        .map { }

    override val disconnectedSources = usbService
        .disconnectedMIDIOutIds
        .filter { store.state.connection.currentMIDIInOut?.outId == it }
        .map { }
}
