/*
 * On entry, copies the connect access point's SSID into ssidDuringSetup in the store, with the
 * synchronous update wrapped as a Completable task.
 */
package app.action

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.store.AppStore
import io.reactivex.Completable

class ResetSelectionAction(
    private val store: AppStore = InjectorHolder.injector.appStore()
) : AbRepeatRange {

    override fun enter(): Completable {
        return CompletableTasks.fromTask {
            store.update {
                it.connection.ssidDuringSetup =
                    it.connection.connectAccessPoint.ssid
            }
        }
    }
}
