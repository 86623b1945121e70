/*
 * Opens the material's device through rtpService and leaves the store untouched.
 */
package app.usecase

import app.bridge.DeviceInfo
import app.connection3.ConnectionMaterial
import app.di.InjectorHolder
import io.reactivex.Completable

class RtpMaterialConnectSS(
    private val rtpService: DeviceInfo = InjectorHolder.injector.rtpService
) : RtpMaterialConnect {

    override fun connect(material: ConnectionMaterial): Completable =
        rtpService.open(material.device)
}
