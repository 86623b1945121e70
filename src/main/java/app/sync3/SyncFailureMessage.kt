/*
 * State mutation that adds one single-button message to state.messages. Its body text embeds the
 * error's string form, and the title is the same one used for mismatch results.
 */
package app.sync3

import app.model2.SimpleMessage
import app.state.AppState

internal class SyncFailureMessage(
    private val error: Throwable
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.messages.add(
            SimpleMessage.createSingle(
                "sync 検証結果",
                "検証に失敗しました。$error",
                "OK"
            )
        )
    }
}
