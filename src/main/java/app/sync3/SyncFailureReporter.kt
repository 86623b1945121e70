/*
 * Adds one single-button message to the state's message list when invoked. The message body joins
 * the given detail text with the error's string form.
 */
package app.sync3

import app.model2.SimpleMessage
import app.state.AppState

internal class SyncFailureReporter(
    private val detail: String,
    private val error: Throwable
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.messages.add(SimpleMessage.createSingle(
            "sync 検証結果",
            "検証に失敗しました。${detail}, $error",
            "OK"
        ))
    }
}
