/*
 * One localizable piece of a wizard explanation: a string key plus optional replacer keys,
 * rendered through the formatter's header lookup.
 */
package app.mapping

import app.dialog.TextFormatter
import app.state.AppState

data class ConnectionWizardExplanationParts(
    val stringKey: String,
    val replacerKeys: List<String> = emptyList()
){
    fun localize(
        appState: AppState,
        localize: TextFormatter
    ): String = localize.formatHeader(
        key = stringKey,
        appState = appState,
        replacerKeys = replacerKeys
    )
}
