/*
 * Gives each ScoreImageType constant a fixed name string through an internal extension property,
 * which can only be used within this module.
 */
package com.dalratix.kotlinpaalib

import com.dalratix.kotlinpaalib.scoreDrawData.ScoreImageType

internal val ScoreImageType.imageName: String
    get() {
        // The when has no else branch, so adding a constant to ScoreImageType breaks compilation
        // until it gets a branch here.
        return when (this) {
            // Each branch returns a string literal, so the result for a given constant is the same
            // on every call.
            ScoreImageType.GClefs -> "gClefs"
            ScoreImageType.FClefs -> "fClefs"
            ScoreImageType.BraceUp -> "braceUp"
            ScoreImageType.BraceDown -> "braceDown"
            ScoreImageType.RhythmIsTriplet -> "rhythmIsTriplet"
            ScoreImageType.Dot -> "dot"
            // Names are written out by hand, not derived from the constant names, and their style
            // varies: digits use a "num_" prefix, so Number0 gives "num_0" while most other names
            // are camelCase.
            ScoreImageType.Number0 -> "num_0"
            ScoreImageType.Number1 -> "num_1"
            ScoreImageType.Number2 -> "num_2"
            ScoreImageType.Number3 -> "num_3"
            ScoreImageType.Number4 -> "num_4"
            ScoreImageType.Number5 -> "num_5"
            ScoreImageType.Number6 -> "num_6"
            ScoreImageType.Number7 -> "num_7"
            ScoreImageType.Number8 -> "num_8"
            ScoreImageType.Number9 -> "num_9"
            ScoreImageType.DoubleSharp -> "doubleSharp"
            ScoreImageType.DoubleFlat -> "doubleFlat"
            ScoreImageType.Natural -> "natural"
            ScoreImageType.Sharp -> "sharp"
            ScoreImageType.Flat -> "flat"
            ScoreImageType.NoteheadsOfQuarter -> "noteheadsOfQuarter"
            ScoreImageType.NoteheadsOfHalf -> "noteheadsOfHalf"
            ScoreImageType.NoteheadsOfWhole -> "noteheadsOfWhole"
            ScoreImageType.NoteFlag8 -> "noteFlag8"
            ScoreImageType.NoteFlag16 -> "noteFlag16"
            ScoreImageType.NoteFlag32 -> "noteFlag32"
            ScoreImageType.NoteFlag8UpsideDown -> "noteFlag8UpsideDown"
            ScoreImageType.NoteFlag16UpsideDown -> "noteFlag16UpsideDown"
            ScoreImageType.NoteFlag32UpsideDown -> "noteFlag32UpsideDown"
            ScoreImageType.WholeAndHalfRest -> "wholeAndHalfRest"
            ScoreImageType.QuarterRest -> "quarterRest"
            ScoreImageType.EighthRest -> "eighthRest"
            ScoreImageType.SixteenthRest -> "sixteenthRest"
            ScoreImageType.ThirtySecondRest -> "thirtySecondRest"
            ScoreImageType.OttavaAlta -> "ottavaAlta"
            ScoreImageType.OttavaBassa -> "ottavaAlta"
            ScoreImageType.ParenthesLeft -> "parenthesLeft"
            ScoreImageType.ParenthesRight -> "parenthesRight"
            // Small accidentals are not consistent in style: DoubleSharpSmall gives
            // "doubleSharpSmall", but SharpSmall gives "sharp_small". A name for a small variant
            // therefore cannot be built by appending a suffix to the base name; Sharp gives
            // "sharp" and SharpSmall does not give "sharpSmall".
            ScoreImageType.DoubleSharpSmall -> "doubleSharpSmall"
            ScoreImageType.DoubleFlatSmall -> "doubleFlatSmall"
            ScoreImageType.SharpSmall -> "sharp_small"
            ScoreImageType.FlatSmall -> "flat_small"
            ScoreImageType.NaturalSmall -> "natural_small"
            // Most dynamics use their abbreviation, for example Fortissimo gives "ff". Forte and
            // Piano instead give the full words "forte" and "piano".
            ScoreImageType.Fortississimo -> "fff"
            ScoreImageType.Fortissimo -> "ff"
            ScoreImageType.Mezzoforte -> "mf"
            ScoreImageType.Mezzopiano -> "mp"
            ScoreImageType.Piano -> "piano"
            ScoreImageType.Pianissimo -> "pp"
            ScoreImageType.Pianississimo -> "ppp"
            // Small note parts keep camelCase with a "Small" suffix, for example NoteFlag8Small
            // gives "noteFlag8Small".
            ScoreImageType.NoteheadsOfQuarterSmall -> "noteheadsOfQuarterSmall"
            ScoreImageType.NoteFlag8Small -> "noteFlag8Small"
            ScoreImageType.NoteFlag16Small -> "noteFlag16Small"
            ScoreImageType.ReleasePedal -> "releasePedal"
            ScoreImageType.EngagePedal -> "engagePedal"
            ScoreImageType.Forte -> "forte"
            ScoreImageType.QuindicesimaAlta -> "quindicesimaAlta"
            ScoreImageType.QuindicesimaBassa -> "quindicesimaAlta"
            ScoreImageType.NoteFlag16UpsideDownSmall -> "noteFlag16UpsideDown"
            ScoreImageType.NoteFlag8UpsideDownSmall -> "noteFlag8UpsideDown"
        }
    }
