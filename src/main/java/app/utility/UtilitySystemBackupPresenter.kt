/*
 * Supplies the backup confirmation dialog state: each store emission is passed with the formatter
 * to getBackupConfirmDialog, and a result whose hash equals the previous one's is skipped.
 */
package app.utility

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import app.utility.BackupConfirmMenu.getBackupConfirmDialog

class UtilitySystemBackupPresenter(store: AppStore, localize: TextFormatter) :
        StateHolder {

    private val backupStateMapper = { appState: AppState -> getBackupConfirmDialog(appState, localize) }

    private val backupStateHashMapper = { props: TextDialogState -> props.hashCode()}

    override val state: io.reactivex.Observable<TextDialogState> = store.stream.map(backupStateMapper)
            .distinctUntilChanged(backupStateHashMapper)

    companion object {

        var presenterName = "UtilitySystemBackupPresenter"
    }
}
