package actions

import app.state.AppState
import io.reactivex.Completable

/**
 * Passes null for updateStorage, so no local backup storage update is made.
 */
fun ActionChain.withBackup(
    process: Completable,
    update: Any?,
    getValue: (AppState) -> Any?,
    updateValue: (AppState, Any?) -> Unit
) = chainAction(process, update, getValue, updateValue, null)
