/*
 * Translates each symbol type from the score drawing data into the app's own image key, so drawing
 * code can look a symbol up by key. It is one pure extension function with no state: a caller
 * holding a ScoreImageType calls toScoreSymbol() on it and gets a key back. Several distinct types
 * resolve to the same key, so the mapping cannot be inverted to recover the original type.
 */
package app.presenter

import app.action2.ScoreImageKey
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType

/**
 * Because the when is the returned expression and has no else branch, Kotlin requires it to name
 * every ScoreImageType value. A new value in that type stops this file compiling until a branch is
 * added here, so no symbol can reach drawing code unmapped. Full-size accidentals land in keys 26
 * to 30 and their small forms in 55 to 59, but not in the same order: Natural is 28 while
 * NaturalSmall is 59.
 */
fun ScoreImageType.toScoreSymbol(): ScoreImageKey {
    return when (this) {
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.DoubleFlat -> ScoreImageKey.SongScoreNote27Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.DoubleFlatSmall -> ScoreImageKey.SongScoreNote56Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Flat -> ScoreImageKey.SongScoreNote30Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.FlatSmall -> ScoreImageKey.SongScoreNote58Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Natural -> ScoreImageKey.SongScoreNote28Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NaturalSmall -> ScoreImageKey.SongScoreNote59Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Sharp -> ScoreImageKey.SongScoreNote29Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.SharpSmall -> ScoreImageKey.SongScoreNote57Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.DoubleSharp -> ScoreImageKey.SongScoreNote26Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.DoubleSharpSmall -> ScoreImageKey.SongScoreNote55Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteheadsOfHalf -> ScoreImageKey.SongScoreNote32Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteheadsOfQuarter -> ScoreImageKey.SongScoreNote31Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteheadsOfWhole -> ScoreImageKey.SongScoreNote33Key
        // Of the noteheads, only the quarter has a small variant in this mapping; it goes to key
        // 86, next to the small flags at 87 and 88.
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteheadsOfQuarterSmall -> ScoreImageKey.SongScoreNote86Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteFlag8 -> ScoreImageKey.SongScoreNote34Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteFlag8Small -> ScoreImageKey.SongScoreNote87Key
        // The upside-down 8th flag and its small form both map to key 101, so the small variant
        // draws with the same image key as the full-size one. The upside-down 16th pair shares key
        // 102 the same way.
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteFlag8UpsideDown -> ScoreImageKey.SongScoreNote101Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteFlag8UpsideDownSmall -> ScoreImageKey.SongScoreNote101Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteFlag16 -> ScoreImageKey.SongScoreNote35Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteFlag16Small -> ScoreImageKey.SongScoreNote88Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteFlag16UpsideDown -> ScoreImageKey.SongScoreNote102Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteFlag16UpsideDownSmall -> ScoreImageKey.SongScoreNote102Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteFlag32 -> ScoreImageKey.SongScoreNote36Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.NoteFlag32UpsideDown -> ScoreImageKey.SongScoreNote103Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.ParenthesLeft -> ScoreImageKey.SongScoreNote45Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.ParenthesRight -> ScoreImageKey.SongScoreNote46Key
        // Rests occupy keys 37 to 41, running from the combined whole-and-half rest at 37 to the
        // thirty-second rest at 41.
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.EighthRest -> ScoreImageKey.SongScoreNote39Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.QuarterRest -> ScoreImageKey.SongScoreNote38Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.SixteenthRest -> ScoreImageKey.SongScoreNote40Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.ThirtySecondRest -> ScoreImageKey.SongScoreNote41Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.WholeAndHalfRest -> ScoreImageKey.SongScoreNote37Key
        // Alta and bassa share one key in each octave pair, 44 for ottava and 106 for
        // quindicesima, so the image key alone does not tell an upward shift from a downward one.
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.OttavaAlta -> ScoreImageKey.SongScoreNote44Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.OttavaBassa -> ScoreImageKey.SongScoreNote44Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.QuindicesimaAlta -> ScoreImageKey.SongScoreNote106Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.QuindicesimaBassa -> ScoreImageKey.SongScoreNote106Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Dot -> ScoreImageKey.SongScoreNote12Key
        // Dynamics sit in keys 73 to 79, except Forte, which maps to 95.
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Piano -> ScoreImageKey.SongScoreNote77Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Forte -> ScoreImageKey.SongScoreNote95Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Pianissimo -> ScoreImageKey.SongScoreNote78Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Fortissimo -> ScoreImageKey.SongScoreNote74Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Pianississimo -> ScoreImageKey.SongScoreNote79Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Fortississimo -> ScoreImageKey.SongScoreNote73Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Mezzoforte -> ScoreImageKey.SongScoreNote75Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Mezzopiano -> ScoreImageKey.SongScoreNote76Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.RhythmIsTriplet -> ScoreImageKey.SongScoreNote10Key
        // BraceUp and BraceDown take keys 8 and 9, between the clefs at 6 and 7 and the triplet
        // mark at 10.
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.BraceUp -> ScoreImageKey.SongScoreNote8Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.BraceDown -> ScoreImageKey.SongScoreNote9Key
        // Digits map to consecutive keys, NumberN to SongScoreNote(13 + N)Key; for example Number7
        // gives 13 + 7 = 20, which matches its branch below.
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Number0 -> ScoreImageKey.SongScoreNote13Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Number1 -> ScoreImageKey.SongScoreNote14Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Number2 -> ScoreImageKey.SongScoreNote15Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Number3 -> ScoreImageKey.SongScoreNote16Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Number4 -> ScoreImageKey.SongScoreNote17Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Number5 -> ScoreImageKey.SongScoreNote18Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Number6 -> ScoreImageKey.SongScoreNote19Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Number7 -> ScoreImageKey.SongScoreNote20Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Number8 -> ScoreImageKey.SongScoreNote21Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.Number9 -> ScoreImageKey.SongScoreNote22Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.GClefs -> ScoreImageKey.SongScoreNote6Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.FClefs -> ScoreImageKey.SongScoreNote7Key
        // The pedal engage and release marks close the mapping with keys 89 and 90.
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.EngagePedal -> ScoreImageKey.SongScoreNote89Key
        com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType.ReleasePedal -> ScoreImageKey.SongScoreNote90Key
    }
}
