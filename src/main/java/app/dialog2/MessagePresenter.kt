/*
 * Builds message dialog state from the store's messages. Each message is localized and its lines
 * are joined with no separator. A message gets a single enabled confirm button only when it has a
 * confirm text.
 */
package app.dialog2

import app.action2.MessageDialogsState
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextDialogState
import app.autofire.StateHolder
import app.autofire.messageEvent
import app.dialog.TextFormatter
import app.store.AppStore

class MessagePresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    companion object { val TAG = "MessagePresenter" }

    override val state: io.reactivex.Observable<MessageDialogsState> =
        store.stream
            .map { it.messages }
            // compares a copy of the set's contents
            .distinctUntilChanged { it.toMutableSet() }
            .map { messagesList ->
                MessageDialogsState(
                    messagesList.map { msg ->

                        val dialogState = DialogTextLocalizer.localize(store,localize,msg)

                        TextDialogState(
                            label = dialogState.title,
                            text = dialogState.messages.joinToString(""),
                            buttons = dialogState.confirm?.let {
                                listOf(

                                    TextButtonState(
                                        title = dialogState.confirm ?: "",
                                        isEnabled = true,
                                        pressAction = SPAction.messageEvent(msg)
                                    )
                                )
                            } ?: emptyList()
                        )
                    }
                )
            }
            .distinctUntilChanged { it -> it.hashCode() }

}
