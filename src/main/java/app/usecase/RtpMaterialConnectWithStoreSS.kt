package app.usecase

import app.bridge.DeviceInfo
import app.connection3.ConnectionMaterial
import app.di.InjectorHolder
import app.store.AppStore
import app.store.dispatchUpdate
import ze.b_2

class RtpMaterialConnectWithStoreSS(
    private val rtpService: DeviceInfo = InjectorHolder.injector.rtpService,
    private val store: AppStore = InjectorHolder.injector.store
) : RtpMaterialConnect {

    /**
     * Opens the device and also sets the device held in connection state to null.
     */
    override fun connect(material: ConnectionMaterial): b_2 {
        return b_2.k(listOf(
            rtpService.open(material.device),
            store.dispatchUpdate { it.connection.setDevice(null) }
        ))
    }
}
