package actions

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.source.SettingsUpdater
import app.state.AppState
import app.state.LocalBackupState
import app.store.AppStore
import ze.b_2

class ValueBackupProcess(
    private val stateStore: AppStore = InjectorHolder.injector.getAppStore(),
    private val localBackupStore: SettingsUpdater = InjectorHolder.injector.getLocalBackupStore()
) : ActionChain {
    override fun chainAction(
        process: b_2,
        update: Any?,
        getValue: (AppState) -> Any?,
        updateValue: (AppState, Any?) -> Unit,
        updateStorage: ((LocalBackupState) -> Unit)?
    ): b_2 {
        fun setLocalState() {
            stateStore.update { state -> updateValue(state, update) }
        }

        fun setLocalValue(value: Any?) {
            stateStore.update { state -> updateValue(state, value) }
        }

        // On failure the original value is restored before the error is passed on.
        fun runProcess(
            originalValue: Any?,
            backupProcess: b_2
        ): b_2 = b_2.k(listOf(process, backupProcess))
            .z { error ->
                CompletableTasks.fromAction { setLocalValue(originalValue) }.e(b_2.v(error))
            }

        fun createProcess(): b_2 = with(stateStore.getState()) {
            // Captured before setLocalState overwrites it, so a failed run can put it back.
            val originalValue = getValue(this)
            // The store gets the new value at once, before process runs.
            setLocalState()
            val backupProcess = updateStorage?.let { update -> localBackupStore.update(update) }
                ?: b_2.j()

            // Without a connection only the storage update is used: process is skipped and a
            // failure restores nothing.
            if (!connection.isConnected) {
                backupProcess
            } else {
                runProcess(originalValue, backupProcess)
            }
        }

        return b_2.m(::createProcess)
    }
}
