package app.entity

import app.state.Language

/**
 * The setting the screens localize their texts by: the language selected in the utility state,
 * read as settings.language or settings.value.
 */
class LanguageSettings(val language: Language) {
    val value: Language
        get() = language
}
