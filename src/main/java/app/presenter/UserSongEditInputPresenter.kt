package app.presenter

import app.action2.TextInputState
import app.autofire.StateHolder
import app.di.FileNameChecker
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

/**
 * The user song's rename dialog: the name field with its file name check, cancel and done (done
 * only for a valid name), from RenameDialogs.
 */
class UserSongEditInputPresenter(
    coreFc: AppStore,
    store: TextFormatter,
    songService: FileNameChecker
) : StateHolder {
    override val state: Observable<TextInputState> =
        coreFc.stream
            .map { appState ->
                TextInputState(
                    title = store.formatCaption("LSKey_UI_EditName", appState),
                    textField = renameDialogMessage(appState, store, songService),
                    leftButton = cancelButton(appState, store),
                    rightButton = renameDoneButton(appState, store, songService)
                )
            }
            .distinctUntilChanged { it -> it.hashCode() }
}
