package actions

import app.state.AppState
import io.reactivex.Completable

/**
 * Passes null for updateStorage, so no local backup storage update is made.
 */
fun <T> ActionChain.withBackup(
    process: Completable,
    update: T,
    getValue: (AppState) -> T,
    updateValue: (AppState, T) -> Unit
) = chainAction(process, update, getValue, updateValue, null)

/**
 * The same chain for callers that name the ActionChain as an argument.
 */
@JvmName("withBackupOn")
fun <T> withBackup(
    control: ActionChain,
    process: Completable,
    update: T,
    getValue: (AppState) -> T,
    updateValue: (AppState, T) -> Unit
): Completable = control.withBackup(process, update, getValue, updateValue)

object BackedUpValueControls {
    fun <T> withBackup(
        control: ActionChain,
        process: Completable,
        update: T,
        getValue: (AppState) -> T,
        updateValue: (AppState, T) -> Unit
    ): Completable = control.withBackup(process, update, getValue, updateValue)
}

/**
 * The chain with the local backup's update, under the names the style settings call it by.
 */
fun <T> ActionChain.changeWithBackup(
    completable: Completable,
    value: T,
    extractBackup: (AppState) -> T,
    setBackup: (AppState, T) -> Unit,
    updateLocalBackup: (app.state.LocalBackupState) -> Unit
): Completable = chainAction(completable, value, extractBackup, setBackup, updateLocalBackup)

/**
 * The chain with the local backup's update, under the names the stream lights use case calls it by.
 */
@JvmName("applyChangeWithBackup")
fun <T> ActionChain.applyChange(
    updateMessage: Completable,
    update: T,
    save: (AppState) -> T,
    storeToAppState: (AppState, T) -> Unit,
    storeToController: (app.state.LocalBackupState) -> Unit
): Completable = chainAction(updateMessage, update, save, storeToAppState, storeToController)
