/*
 * Connects a USB material by building a key from its type, in id and out id. It gets the signal
 * and the action for that key from the in/out connector and passes both, with the material, to the
 * common connect use case.
 */
package app.usecase

import app.connection3.MIDIInOutIDPair as ConnectionKey
import app.connection3.ConnectionMaterial
import app.identity.SignalProvider as InOutConnector
import io.reactivex.Completable

class UsbConnectUseCase(
    private val inoutConnector: InOutConnector,
    private val commonConnectUC: ConnectInstrumentUseCase
) : UsbConnector {

    override fun connect(material: ConnectionMaterial): Completable {
        val key = ConnectionKey.create(material.type, material.inId, material.outId)
        return commonConnectUC.connect(inoutConnector.getSignal(key), inoutConnector.getAction(key), material)
    }
}
