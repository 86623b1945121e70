/*
 * Exposes the store stream as text dialog states built with the localizer, dropping any state
 * whose hashCode equals the previous one's.
 */
package app.utility

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore

class UtilitySystemRestorePresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state = store.stream
            .map {
                it.createTextDialogState(localize)
            }
            .distinctUntilChanged { it.hashCode() }

    companion object {
        var tag = "UtilitySystemRestorePresenter"
    }
}
