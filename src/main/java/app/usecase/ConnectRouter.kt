/*
 * Picks the connector for a connection material by its transport type. RTP, USB and BLE each go to
 * their own use case, and that use case's Completable is returned unchanged.
 */
package app.usecase

import app.connection3.ConnectionMaterial
import app.connection3.Transport
import io.reactivex.Completable

/** Routes connection requests */
class ConnectRouter constructor(
    private val yamahaRTPConnect: ConnectUC,
    private val usbConnect: UsbConnector,
    private val bleConnect: FilterFactory
) : KeyOffSamplingUseCaseContract {

    override fun connect(material: ConnectionMaterial): Completable {
        // Because this when is the returned expression, it must cover every Transport value, so a
        // new transport needs its own branch here.
        return when (material.type) {
            Transport.YamahaRTP -> yamahaRTPConnect.execute(material)
            Transport.Usb -> usbConnect.connect(material)
            Transport.Ble -> bleConnect.execute(material)
        }
    }
}
