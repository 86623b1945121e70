/*
 * Adds one single-button message with a fixed title, body and OK label to the state's messages.
 * Each call adds another message.
 */
package app.sync3

import app.model2.SimpleMessage
import app.state.AppState

object SyncMessageAppender : (AppState) -> Unit {

    override fun invoke(it: AppState) {
        it.messages.add(
            SimpleMessage.createSingle(
                "sync 検証完了",
                "sync 後検証が完了しました",
                "OK",
            )
        )
    }
}
