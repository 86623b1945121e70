package app.action

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.model3.ConnectionInputSsid
import app.store.AppStore
import io.reactivex.Completable

/**
 * Entering the SSID input starts its edit from the access point's SSID, as the password input does
 * from its password ([ChannelAdjustAction]).
 */
class ConnectionInputSsidAction(
    private val store: AppStore = InjectorHolder.injector.appStore()
) : ConnectionInputSsid {
    override fun enter(): Completable {
        return CompletableTasks.fromTask {
            store.dispatch {
                it.connection.ssidDuringSetup = it.connection.connectAccessPoint.ssid
            }
        }
    }
}
