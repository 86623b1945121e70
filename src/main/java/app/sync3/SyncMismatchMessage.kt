/*
 * State mutation that adds one single-button message to state.messages. Its body appends the
 * detail text after a fixed notice, and it shares its title with the failure message.
 */
package app.sync3

import app.model2.SimpleMessage
import app.state.AppState

internal class SyncMismatchMessage(
    private val detail: String
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.messages.add(
            SimpleMessage.createSingle(
                "sync 検証結果",
                "値が食い違っています。 $detail",
                "OK"
            )
        )
    }
}
