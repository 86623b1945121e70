/*
 * Builds a task that sets the setup-time host name back to the stored host name, so
 * hostNameDuringSetup again matches hostName once the task runs.
 */
package app.action

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.store.AppStore
import io.reactivex.Completable

class ResetModeAction(
    private val store: AppStore = InjectorHolder.injector.appStore()
) : ResetMode {
    override fun buildResetAction(): Completable {
        return CompletableTasks.fromTask {
            store.dispatch {
                it.connection.hostNameDuringSetup = it.connection.hostName
            }
        }
    }
}
