package app.usecase

import app.bridge.DeviceInfo
import app.connection3.ConnectionMaterial
import app.di.InjectorHolder
import ze.b_2

class RtpMaterialConnectSS(
    private val rtpService: DeviceInfo = InjectorHolder.injector.rtpService
) : RtpMaterialConnect {

    /**
     * Only opens the material's device; unlike RtpMaterialConnectWithStoreSS, connection state is
     * left untouched.
     */
    override fun connect(material: ConnectionMaterial): b_2 =
        rtpService.open(material.device)
}
