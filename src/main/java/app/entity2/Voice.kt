/*
 * Describes one selectable voice: its numbers, path, icon, categories, favorite and VRM/XG flags,
 * plus titles per language. Instances are built through create, which fills defaults such as -1
 * for the ids and empty strings for text fields. The titles map is copied, so later changes to the
 * caller's map don't reach the voice.
 */
package app.entity2

import app.state.Language

data class Voice private constructor(
    var id: Long,
    var voiceNum: Long,
    var path: String,
    private var _titles: Map<Language, String>,
    var typeName: String,
    var iconID: String,
    var mainCategoryId: String,
    var subCategoryId: String,
    var isFavorite: Boolean,
    var descriptKey: String,
    var isVRM: Boolean,
    var isXG: Boolean
) {
    init {
        // keep a private mutable copy of the given titles
        this._titles = _titles.toMutableMap()
    }

    val titles: Map<Language, String>
        get() = _titles

    companion object {
        fun create(
            id: Long = -1,
            voiceNum: Long = -1,
            path: String = "",
            titles: Map<Language, String> = mutableMapOf(),
            typeName: String = "",
            iconID: String = "",
            mainCategoryId: String = "",
            subCategoryId: String = "",
            isFavorite: Boolean = false,
            descriptKey: String = "",
            isVRM: Boolean = false,
            isXG: Boolean = false
        ) = Voice(id, voiceNum, path, titles.toMutableMap(),
            typeName, iconID, mainCategoryId, subCategoryId,
            isFavorite, descriptKey, isVRM, isXG)
    }

    /**
     * Gives the English title, or an empty string when there is no English entry; getTitle uses it
     * as its fallback.
     */
    private val mainCategoryTitle: String
        get() {
            val s = titles[Language.English] ?: return ""
            return s
        }

    /**
     * Tries the requested language first. With only an English title, asking for Japanese returns
     * the English text; with no English entry at all, the result is empty.
     */
    fun getTitle(language: Language): String {
        val s = titles[language]
        if (s == null) {
            return mainCategoryTitle
        }
        return s
    }

    // The voice number under the name the voice change sends it by
    val number: Long get() = voiceNum
}
