/*
 * Maps every app state from the store to the channel detail screen state. The heading is a
 * localized caption, and the choices come from createChoices, which is built from the same state
 * and formatter.
 */
package app.connection2

import app.action2.ConnectionChannelState
import app.autofire.StateHolder
import app.connection2.ChoiceItemFactory.createChoices
import app.dialog.TextFormatter as Localize
import app.store.AppStore

class ConnectionDetailChannelPresenter(store: AppStore, localize: Localize): StateHolder {
    override val state = store.stream
        .map { appState -> ConnectionChannelState(
            heading = localize.formatCaption("LSKey_UI_Channel", appState),
            items = createChoices(appState, localize)) }
        // only emit when the state's hash changes
        .distinctUntilChanged { it -> it.hashCode() }

    companion object {
        val tag: String = "ConnectionDetailChannelPresenter"
    }
}
