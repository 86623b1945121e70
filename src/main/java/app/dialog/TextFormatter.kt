package app.dialog

import app.state.AppState
import app.state.Language

interface TextFormatter {
    fun formatTitle(str: String, language: Language): String
    fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>): String
    fun formatFooter(format: String, appState: AppState, params: List<String>): String
    fun formatCaption(key: String, appState: AppState): String

    /** The key's text in the app's language, as the presenters call it: `localize(key, appState)`. */
    operator fun invoke(key: String, appState: AppState): String = formatCaption(key, appState)

    /** The same text under the name the control center rows call it by. */
    fun text(key: String, appState: AppState): String = formatCaption(key, appState)
    operator fun invoke(key: String, appState: AppState, replacerKeys: List<String>): String =
        formatHeader(key, appState, replacerKeys)
    fun formatTitle(key: String, appState: AppState): String = formatCaption(key, appState)
    // formatCaption under the name the voice screens call it by
    fun code(key: String, appState: AppState): String = formatCaption(key, appState)
    // formatCaption under the name the registration screens call it by
    fun gettext(key: String, appState: AppState): String = formatCaption(key, appState)
    // formatCaption under the name the recording dialogs' buttons call it by
    fun localizedString(key: String, appState: AppState): String = formatCaption(key, appState)
    // settings: formatCaption with the key named cs, as the touch curve screen calls it (the order swapped, as (key, appState) is taken)
    fun formatCaption(appState: AppState, cs: String): String = formatCaption(cs, appState)
}
