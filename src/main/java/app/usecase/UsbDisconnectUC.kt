/*
 * Disconnects a USB material by building its in/out id pair from type and ids and returning the
 * signal provider's action for that pair; no scan or store state is touched.
 */
package app.usecase

import app.connection3.ConnectionMaterial
import app.connection3.MIDIInOutIDPair as MidiInOutIdPair
import app.di.InjectorHolder
import app.identity.SignalProvider
import io.reactivex.Completable

class UsbDisconnectUC constructor(
    private val inoutConnector: SignalProvider = InjectorHolder.get().signalProvider()
) : UsbDisconnectUseCase {

    override fun disconnect(material: ConnectionMaterial): Completable {
        return MidiInOutIdPair
            .factory
            .create(material.type, material.inId, material.outId)
            .let { inoutConnector.getAction(it) }
    }
}
