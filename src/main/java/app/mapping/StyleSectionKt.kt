/*
 * Classifies SongSection values: isFillIn is true only for the four FillIn members, and sectionKey
 * gives a UI string key only for MainA to MainD.
 */
package app.mapping

import app.settings7.SongSection

val SongSection.isFillIn:Boolean get() = when (this) {
        SongSection.FillInAA -> true
        SongSection.FillInBB -> true
        SongSection.FillInCC -> true
        SongSection.FillInDD -> true
        else -> false
    }
/**
 * Any other section, fill-ins included, throws AssertionError, so callers must pass a main
 * section.
 */
val SongSection.sectionKey: String
get() = when (this) {
        SongSection.MainA -> "LSKey_UI_Style_SectionButton_A_Title"
        SongSection.MainB -> "LSKey_UI_Style_SectionButton_B_Title"
        SongSection.MainC -> "LSKey_UI_Style_SectionButton_C_Title"
        SongSection.MainD -> "LSKey_UI_Style_SectionButton_D_Title"
        else -> throw AssertionError("対応するものがありません")
    }
