/*
 * Connects to an instrument through the common connect-for-fetching use case. It hands that use
 * case an RTP check step and an RTP open step for the material's device, and labels the result
 * through enhanceCompletable.
 */
package app.usecase

import app.di.InjectorHolder
import app.connection3.ConnectionMaterial
import app.bridge.DeviceInfo as ConnOpenable
import app.rx.enhanceCompletable
import io.reactivex.Completable

class RtpConnectUCImpl constructor(
    private val rtpService: ConnOpenable = InjectorHolder.injector.rtpService(),
    private val commonConnectUCForFetchingAP: ConnectInstrumentUseCase = InjectorHolder.injector.commonConnectUCForFetchingAP()
) :
    ConnectUC {

    override fun execute(material: ConnectionMaterial): Completable = connect(material)

    fun connect(material: ConnectionMaterial): Completable {
        return enhanceCompletable(
            commonConnectUCForFetchingAP.connect(
                rtpService.check(material.device),
                rtpService.open(material.device),
                material
            ),
            "ConnectYamahaRTPMIDIIOUCForFetchingAP connect $material"
        )
    }
}
