/*
 * Opens the material's device through rtpService, then clears the stored connection material to
 * null.
 */
package app.usecase

import app.bridge.DeviceInfo
import app.connection3.ConnectionMaterial
import app.di.InjectorHolder
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class RtpMaterialConnectWithStoreSS(
    private val rtpService: DeviceInfo = InjectorHolder.injector.rtpService,
    private val store: AppStore = InjectorHolder.injector.store
) : RtpMaterialConnect {

    override fun connect(material: ConnectionMaterial): Completable {
        // concat subscribes the store update only after open completes, so a failed open skips the
        // clearing.
        return Completable.concat(listOf(
            rtpService.open(material.device),
            store.dispatchUpdate { it.connection.setMaterial(null) }
        ))
    }
}
