package app.utility

import app.action2.TextInputState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

/**
 * The dialog that saves a copy of the current master EQ under a title: the title field, cancel and
 * create, from DialogButtons. An unchanged dialog is not re-sent.
 */
class MasterEQCopyPresenter(
    coreFc: AppStore,
    store: TextFormatter
) : StateHolder {
    override val state: Observable<TextInputState> =
        coreFc.stream
            .map { appState ->
                TextInputState(
                    title = store.formatCaption("LSKey_UI_SaveCurrentEQ", appState),
                    textField = DialogButtons.footerBar(appState, store),
                    leftButton = DialogButtons.cancelButton(appState, store),
                    rightButton = DialogButtons.createButton(appState, store)
                )
            }
            .distinctUntilChanged { it -> it.hashCode() }
}
