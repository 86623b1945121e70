package app.action

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.store.AppStore
import ze.b_2

class ResetModeAction(
    private val store: AppStore = InjectorHolder.injector.appStore()
) : ResetMode {
    override fun buildResetAction(): b_2 {
        return CompletableTasks.fromTask {
            store.dispatch {
                // Drops setup edits to the host name by copying the saved host name back.
                it.connection.hostNameDuringSetup = it.connection.hostName
            }
        }
    }
}
