package app.dialog

import app.state.AppState
import app.state.Language

interface TextFormatter {
    fun formatTitle(str: String, language: Language): String
    fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>): String
    fun formatFooter(format: String, appState: AppState, params: List<String>): String
    fun formatCaption(key: String, appState: AppState): String

    // formatCaption under the name the voice screens call it by
    fun code(key: String, appState: AppState): String = formatCaption(key, appState)
}
