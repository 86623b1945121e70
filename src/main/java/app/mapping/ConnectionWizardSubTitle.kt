/*
 * Holds a format string and a localization key, and builds a subtitle text from them. The
 * localized name is always the first format argument, and a step counter follows it only when both
 * counts are present.
 */
package app.mapping

import app.dialog.TextFormatter
import app.state.AppState

data class ConnectionWizardSubTitle(
    val format: String,
    val stringKey: String,
    val currentNumber: Long?,
    val totalNumber: Long?,
) {
    fun buildText(
        appState: AppState,
        localize: TextFormatter,
    ): String {
        val name = localize(stringKey, appState)
        return when {
            // If either count is null, only the name is passed, so format must then need a single
            // argument. For example, currentNumber 2 and totalNumber 5 give format(name, 2, 5).
            currentNumber != null && totalNumber != null ->
                format.format(
                    name,
                    currentNumber,
                    totalNumber,
                )

            else ->
                format.format(name)
        }
    }
}
