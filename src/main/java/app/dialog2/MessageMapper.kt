/*
 * Copies the four message fields from action state into the model type, unchanged.
 */
package app.dialog2

import app.action2.SimpleMessageState
import app.model2.SimpleMessage

fun SimpleMessageState.toModel(): SimpleMessage {
    return SimpleMessage(
        title = title,
        messages = messages,
        confirm = confirm,
        isLSKey = isLSKey
    )
}
