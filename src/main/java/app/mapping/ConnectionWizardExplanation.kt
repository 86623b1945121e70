/*
 * Holds an ordered list of explanation parts and renders them as one localized sentence.
 */
package app.mapping

import app.dialog.TextFormatter
import app.state.AppState

data class ConnectionWizardExplanation(
    val explanationParts: List<ConnectionWizardExplanationParts>
) {
    /**
     * Parts "A" and "B" fold to " A B" and trim to "A B"; an empty list gives "".
     */
    fun format(
        appState: AppState,
        localize: TextFormatter
    ): String = explanationParts
        .map { it.localize(appState, localize) }
        .fold(""){ acc, value -> "$acc $value" }
        .trim()
}
