package app.style

import app.state.Language

/**
 * スタイル内のサブカテゴリ指定情報
 *
 * @param id 言語に依存しない ID
 * @param titles 言語ごとのタイトル（英語は必須）
 * @param iconName アイコン名
 */
data class StyleSubCategory(
    val id: String,
    val titles: Map<Language, String>,
    val iconName: String,
) {
    // The id under the name the style's sub category id is compared by
    val subCategoryId: String get() = id

    fun getTitle(language: Language): String {
        return titles[language] ?: titles[Language.English]!!
    }

    /**
     * English is required because getTitle falls back to it for any missing language.
     */
    init {
        if (titles[Language.English] == null) {
            throw AssertionError("英語の title は必須です")
        }
    }
}
