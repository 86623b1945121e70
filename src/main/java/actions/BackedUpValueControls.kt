package actions

import app.state.AppState
import ze.b_2

/**
 * Passes null for updateStorage, so no local backup storage update is made.
 */
fun ActionChain.withBackup(
    process: b_2,
    update: Any?,
    getValue: (AppState) -> Any?,
    updateValue: (AppState, Any?) -> Unit
) = chainAction(process, update, getValue, updateValue, null)
