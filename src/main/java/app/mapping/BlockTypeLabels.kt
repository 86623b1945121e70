/*
 * Gives the display label for an arrangement category: Japanese text when the language is
 * Japanese, English text for every other language.
 */
package app.mapping

import app.ralrerix.ArrangeCategory
import app.state.Language

fun ArrangeCategory.localizedLabel(language: Language): String {
    // Any other category reaches the AssertionError branch.
    val pair = Pair(this, language == Language.Japanese)
    return when (pair) {
        ArrangeCategory.Block to true -> "ブロック"
        ArrangeCategory.Block to false -> "Block"
        ArrangeCategory.Arpeggio to true -> "アルペジオ"
        ArrangeCategory.Arpeggio to false -> "Arpeggio"
        ArrangeCategory.Combination to true -> "コンビネーション"
        ArrangeCategory.Combination to false -> "Combination"
        else -> throw AssertionError()
    }
}
