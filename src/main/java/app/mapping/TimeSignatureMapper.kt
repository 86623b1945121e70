/*
 * Maps arrangement feelings to pattern feelings and to localized meter labels.
 */
package app.mapping

import app.action2.PatternFeeling
import app.ralrerix.ArrangeFeeling
import app.state.Language

fun ArrangeFeeling.toMeter(): PatternFeeling {
    // There is no else branch, so a new ArrangeFeeling value must get a branch here before this
    // compiles.
    return when (this) {
        ArrangeFeeling.TripleTime -> PatternFeeling.TripleTime
        ArrangeFeeling.TripleTimeTriplet -> PatternFeeling.TripleTimeTriplet
        ArrangeFeeling.QuadrupleTime -> PatternFeeling.QuadrupleTime
        ArrangeFeeling.QuadrupleTimeTriplet -> PatternFeeling.QuadrupleTimeTriplet
    }
}

fun ArrangeFeeling.localizedMeterName(language: Language): String {
    // Only the triplet flag shows in the label: triple and quadruple time both read Even or
    // Triplet, in Japanese only for Japanese. Anything else throws an AssertionError.
    val pair = Pair(this, language == Language.Japanese)
    return when (pair) {
        ArrangeFeeling.TripleTime to true -> "イーブン"
        ArrangeFeeling.TripleTime to false -> "Even"
        ArrangeFeeling.TripleTimeTriplet to true -> "トリプレット(3連)"
        ArrangeFeeling.TripleTimeTriplet to false -> "Triplet"
        ArrangeFeeling.QuadrupleTime to true -> "イーブン"
        ArrangeFeeling.QuadrupleTime to false -> "Even"
        ArrangeFeeling.QuadrupleTimeTriplet to true -> "トリプレット(3連)"
        ArrangeFeeling.QuadrupleTimeTriplet to false -> "Triplet"
        else -> throw AssertionError()
    }
}
