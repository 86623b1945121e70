/*
 * Writes a new value into app state at once, then runs the given process and an optional
 * local-backup write. If either fails while connected, it puts back the value read beforehand.
 */
package actions

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.source.SettingsUpdater
import app.state.AppState
import app.state.LocalBackupState
import app.store.AppStore
import io.reactivex.Completable

class ValueBackupProcess(
    private val stateStore: AppStore = InjectorHolder.injector.getAppStore(),
    private val localBackupStore: SettingsUpdater = InjectorHolder.injector.getLocalBackupStore()
) : ActionChain {
    override fun <T> chainAction(
        process: Completable,
        update: T,
        getValue: (AppState) -> T,
        updateValue: (AppState, T) -> Unit,
        updateStorage: ((LocalBackupState) -> Unit)?
    ): Completable {
        fun setLocalState() {
            stateStore.update { state -> updateValue(state, update) }
        }

        fun setLocalValue(value: T) {
            stateStore.update { state -> updateValue(state, value) }
        }

        // On failure the original value is restored before the error is passed on.
        fun runProcess(
            originalValue: T,
            backupProcess: Completable
        ): Completable = Completable.concat(listOf(process, backupProcess))
            .onErrorResumeNext { error ->
                CompletableTasks.fromAction { setLocalValue(originalValue) }.andThen(Completable.error(error))
            }

        // The old value is read and the new one written at subscription time, because of the defer
        // below. For example, changing a value from 3 to 5 shows 5 at once; if the process then
        // fails, 3 is written back.
        fun createProcess(): Completable = with(stateStore.getState()) {
            val originalValue = getValue(this)
            setLocalState()
            // When updateStorage is null there is no backup step, and an already-completed
            // Completable takes its place.
            val backupProcess = updateStorage?.let { update -> localBackupStore.update(update) }
                ?: Completable.complete()

            // Offline, only the backup write runs and the process is skipped, so the new value is
            // kept.
            if (!connection.isConnected) {
                backupProcess
            } else {
                runProcess(originalValue, backupProcess)
            }
        }

        return Completable.defer(::createProcess)
    }
}
