/*
 * Names a top-level voice category with titles per language and a left-only flag. The constructor
 * throws AssertionError if the titles map has no English entry. It also stores its own copy of
 * that map.
 */
package app.entity2

import app.state.Language

data class VoiceMainCategory private constructor(
    val id: String,
    private var _titles: Map<Language, String>,
    val isLeftOnly: Boolean
) {
    init {
        if (_titles[Language.English] == null) {
            throw AssertionError("英語の title は必須です")
        }
        this._titles = this._titles.toMutableMap()
    }

    val titles: Map<Language, String>
        get() = _titles

    companion object {
        fun create(id: String,
            titles: Map<Language, String>, isLeftOnly: Boolean
            ) = VoiceMainCategory(id, titles.toMutableMap(), isLeftOnly)
    }

    /**
     * The !! cannot fail because init guarantees an English entry; any language that is missing
     * falls back to it.
     */
    fun getTitle(language: Language): String =
        titles[language] ?: titles[Language.English]!!
}
