/*
 * Builds a task that copies the access-point password into passwordDuringSetup. The copy is made
 * inside the task passed to CompletableTasks.fromTask.
 */
package app.action

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.store.AppStore
import io.reactivex.Completable

class ChannelAdjustAction(
    private val store: AppStore = InjectorHolder.injector.appStore()
) : ChannelAdjust {

    override fun buildChannelAdjustAction(): Completable {
        return CompletableTasks.fromTask {
            store.dispatch {
                it.connection.passwordDuringSetup =
                    it.connection.connectAccessPoint.password
            }
        }
    }
}
