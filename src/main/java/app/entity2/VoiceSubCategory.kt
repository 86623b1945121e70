/*
 * Holds one voice subcategory: an id, an icon name and per-language titles, which must include
 * English.
 */
package app.entity2

import app.state.Language

data class VoiceSubCategory private constructor(
    val id: String,
    private var _titles: Map<Language, String>,
    val iconName: String,
) {

    val titles: Map<Language, String>
        get() = _titles

    init {
        // titles は英語が必須
        if (_titles[Language.English] == null) {
            throw AssertionError("英語の title は必須です")
        }
        _titles = _titles.toMutableMap()
    }

    /**
     * Falls back to the English title when the language is missing; init ensures English exists.
     */
    fun getTitle(language: Language): String {
        return titles[language] ?: titles[Language.English]!!
    }

    companion object {
        fun create(id: String, name: Map<Language, String>, pictureCode: String): VoiceSubCategory {
            return VoiceSubCategory(id, name.toMutableMap(), pictureCode)
        }
    }
}
