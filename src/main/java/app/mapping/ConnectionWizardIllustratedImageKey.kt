/*
 * Picks the illustration image for the app's current language: Japanese gets its own image, and
 * every other language gets the English one.
 */
package app.mapping

import images.ImageKey
import app.state.AppState
import app.state.Language

data class ConnectionWizardIllustratedImageKey(
    val japaneseIllustratedImageKey: ImageKey,
    val englishIllustratedImageKey: ImageKey
) {
    fun illustratedImageKey(appState: AppState) =
        if (appState.utility.language.value == Language.Japanese) {
            japaneseIllustratedImageKey
        } else {
            englishIllustratedImageKey
        }
}
