/*
 * Runs the RTP check-and-open connect through the common connect use case. Once it completes, it
 * records the device's resolved address as the connection material in the store.
 */
package app.usecase

import app.store.AppStore
import app.di.InjectorHolder
import app.connection3.ConnectionMaterial
import app.bridge.DeviceInfo as ConnOpenable
import io.reactivex.Completable

class RtpConnectWithStoreUCImpl constructor(
    private val rtpService: ConnOpenable = InjectorHolder.injector.rtpService(),
    private val commonConnectUC: ConnectInstrumentUseCase = InjectorHolder.injector.commonConnectUC(),
    private val store: AppStore = InjectorHolder.injector.store()
) : ConnectUC {

    override fun execute(material: ConnectionMaterial): Completable = connect(material)

    fun connect(material: ConnectionMaterial): Completable {
        return commonConnectUC.connect(
            rtpService.check(material.device),
            rtpService.open(material.device),
            material
        ).doOnComplete {
            store.dispatch { s -> s.connection.setMaterial(rtpService.resolveAddress(material.device)) }
        }
    }
}
