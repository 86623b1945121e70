/*
 * Main category id with localized titles; construction requires an English title, which
 * localizedTitle uses as its fallback for any other language.
 */
package app.style

import app.state.Language

data class StyleMainCategory(
    val id: String,
    val titles: Map<Language, String>
) {
    init {
        if (titles[Language.English] == null) {
            throw AssertionError("英語の title は必須です")
        }
    }

    fun localizedTitle(language: Language): String {
        return this.titles[language] ?: this.titles[Language.English]!!
    }
}
