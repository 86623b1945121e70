/*
 * Translates a font group and glyph number into the ScoreImageType to draw, as an extension on
 * ScoreImageType's companion so callers write ScoreImageType.from(group, number). The function is
 * a pure lookup with no state: each known combination is one when branch, and any other
 * combination yields null.
 */
package com.dalratix.kotlinpaalib.scoreDrawData

import com.dalratix.kotlinpaalib.protobuf.FontGroup

/**
 * Returns null rather than throwing for any pair not listed, including a listed number under the
 * other group, so callers decide whether to skip or fail on an unrecognised glyph.
 */
fun ScoreImageType.Companion.from(group: FontGroup, number: Long): ScoreImageType? {
    // The subject is a Pair, so each branch builds another Pair and matches by equals on both
    // parts, checked top to bottom with the first equal branch winning. The L suffix on every
    // literal makes each branch a Pair<FontGroup, Long> like the subject, because Pair equality
    // compares boxed values and an Int 38 does not equal a Long 38. For example, FONT_GROUP_1 with
    // 40 matches BraceUp, while FONT_GROUP_1 with 41 falls through to BraceDown.
    return when (group to number) {
        // Every listed pair is distinct, so reordering the branches changes no result. Unlisted
        // numbers such as 43 to 45 or 47 return null.
        FontGroup.FONT_GROUP_1 to 38L -> ScoreImageType.GClefs
        FontGroup.FONT_GROUP_1 to 39L -> ScoreImageType.FClefs
        FontGroup.FONT_GROUP_1 to 40L -> ScoreImageType.BraceUp
        FontGroup.FONT_GROUP_1 to 41L -> ScoreImageType.BraceDown
        FontGroup.FONT_GROUP_1 to 42L -> ScoreImageType.RhythmIsTriplet
        FontGroup.FONT_GROUP_1 to 46L -> ScoreImageType.Dot
        FontGroup.FONT_GROUP_1 to 48L -> ScoreImageType.Number0
        FontGroup.FONT_GROUP_1 to 49L -> ScoreImageType.Number1
        FontGroup.FONT_GROUP_1 to 50L -> ScoreImageType.Number2
        FontGroup.FONT_GROUP_1 to 51L -> ScoreImageType.Number3
        FontGroup.FONT_GROUP_1 to 52L -> ScoreImageType.Number4
        FontGroup.FONT_GROUP_1 to 53L -> ScoreImageType.Number5
        FontGroup.FONT_GROUP_1 to 54L -> ScoreImageType.Number6
        FontGroup.FONT_GROUP_1 to 55L -> ScoreImageType.Number7
        FontGroup.FONT_GROUP_1 to 56L -> ScoreImageType.Number8
        FontGroup.FONT_GROUP_1 to 57L -> ScoreImageType.Number9
        FontGroup.FONT_GROUP_1 to 62L -> ScoreImageType.DoubleSharp
        FontGroup.FONT_GROUP_1 to 63L -> ScoreImageType.DoubleFlat
        FontGroup.FONT_GROUP_1 to 64L -> ScoreImageType.Natural
        FontGroup.FONT_GROUP_1 to 65L -> ScoreImageType.Sharp
        FontGroup.FONT_GROUP_1 to 66L -> ScoreImageType.Flat
        FontGroup.FONT_GROUP_1 to 72L -> ScoreImageType.NoteheadsOfQuarter
        FontGroup.FONT_GROUP_1 to 73L -> ScoreImageType.NoteheadsOfHalf
        FontGroup.FONT_GROUP_1 to 74L -> ScoreImageType.NoteheadsOfWhole
        FontGroup.FONT_GROUP_1 to 75L -> ScoreImageType.NoteFlag8
        FontGroup.FONT_GROUP_1 to 76L -> ScoreImageType.NoteFlag16
        FontGroup.FONT_GROUP_1 to 77L -> ScoreImageType.NoteFlag32
        FontGroup.FONT_GROUP_1 to 78L -> ScoreImageType.NoteFlag8UpsideDown
        FontGroup.FONT_GROUP_1 to 79L -> ScoreImageType.NoteFlag16UpsideDown
        FontGroup.FONT_GROUP_1 to 80L -> ScoreImageType.NoteFlag32UpsideDown
        FontGroup.FONT_GROUP_1 to 81L -> ScoreImageType.WholeAndHalfRest
        FontGroup.FONT_GROUP_1 to 82L -> ScoreImageType.QuarterRest
        FontGroup.FONT_GROUP_1 to 83L -> ScoreImageType.EighthRest
        FontGroup.FONT_GROUP_1 to 84L -> ScoreImageType.SixteenthRest
        FontGroup.FONT_GROUP_1 to 85L -> ScoreImageType.ThirtySecondRest
        FontGroup.FONT_GROUP_1 to 92L -> ScoreImageType.OttavaAlta
        FontGroup.FONT_GROUP_1 to 93L -> ScoreImageType.ParenthesLeft
        FontGroup.FONT_GROUP_1 to 94L -> ScoreImageType.ParenthesRight
        FontGroup.FONT_GROUP_1 to 105L -> ScoreImageType.DoubleSharpSmall
        FontGroup.FONT_GROUP_1 to 106L -> ScoreImageType.DoubleFlatSmall
        FontGroup.FONT_GROUP_1 to 107L -> ScoreImageType.SharpSmall
        FontGroup.FONT_GROUP_1 to 108L -> ScoreImageType.FlatSmall
        FontGroup.FONT_GROUP_1 to 109L -> ScoreImageType.NaturalSmall
        FontGroup.FONT_GROUP_1 to 137L -> ScoreImageType.Fortississimo
        FontGroup.FONT_GROUP_1 to 138L -> ScoreImageType.Fortissimo
        FontGroup.FONT_GROUP_1 to 145L -> ScoreImageType.Mezzoforte
        FontGroup.FONT_GROUP_1 to 146L -> ScoreImageType.Mezzopiano
        FontGroup.FONT_GROUP_1 to 147L -> ScoreImageType.Piano
        FontGroup.FONT_GROUP_1 to 148L -> ScoreImageType.Pianissimo
        FontGroup.FONT_GROUP_1 to 149L -> ScoreImageType.Pianississimo
        FontGroup.FONT_GROUP_1 to 203L -> ScoreImageType.NoteheadsOfQuarterSmall
        FontGroup.FONT_GROUP_1 to 205L -> ScoreImageType.NoteFlag8Small
        FontGroup.FONT_GROUP_1 to 206L -> ScoreImageType.NoteFlag16Small
        FontGroup.FONT_GROUP_1 to 207L -> ScoreImageType.NoteFlag8UpsideDownSmall
        FontGroup.FONT_GROUP_1 to 208L -> ScoreImageType.NoteFlag16UpsideDownSmall
        FontGroup.FONT_GROUP_1 to 215L -> ScoreImageType.OttavaBassa
        FontGroup.FONT_GROUP_1 to 218L -> ScoreImageType.EngagePedal
        FontGroup.FONT_GROUP_1 to 219L -> ScoreImageType.ReleasePedal
        FontGroup.FONT_GROUP_1 to 229L -> ScoreImageType.Forte
        // Group 2 reuses 93 and 94, which under FONT_GROUP_1 give ParenthesLeft and
        // ParenthesRight. The group must be passed correctly, because the number alone does not
        // identify the image.
        FontGroup.FONT_GROUP_2 to 93L -> ScoreImageType.QuindicesimaAlta
        FontGroup.FONT_GROUP_2 to 94L -> ScoreImageType.QuindicesimaBassa
        else -> null
    }
}
