/*
 * Converts piano series to and from numeric codes and to localization keys. The file name sets the
 * class name that Java callers see.
 */
@file:JvmName("ScoreStyleMapper")

package app.mapping

import app.bralano.PianoSeries

/**
 * Codes 0 to 8 round-trip through toCode. Code 9 and any unknown code, such as 42, become Other,
 * which toCode writes back as 9.
 */
fun PianoSeries.Companion.fromCode(code: Long): PianoSeries {
    return when (code) {
        0L -> PianoSeries.None
        1L -> PianoSeries.P
        2L -> PianoSeries.YDP
        3L -> PianoSeries.CVP
        4L -> PianoSeries.CSP
        5L -> PianoSeries.CLP
        6L -> PianoSeries.AvantGrand
        7L -> PianoSeries.Silent
        8L -> PianoSeries.TA
        else -> PianoSeries.Other
    }
}

/**
 * Other reuses a generic "others" part-selection key instead of a PDF score key.
 */
fun PianoSeries.toLocalizationKey(): String {
    return when (this) {
        PianoSeries.None -> ""
        PianoSeries.P -> "LSKey_UI_PDFScore_P"
        PianoSeries.YDP -> "LSKey_UI_PDFScore_YDP"
        PianoSeries.CVP -> "LSKey_UI_PDFScore_CVP"
        PianoSeries.CSP -> "LSKey_UI_PDFScore_CSP"
        PianoSeries.CLP -> "LSKey_UI_PDFScore_CLP"
        PianoSeries.AvantGrand -> "LSKey_UI_PDFScore_AvantGrand"
        PianoSeries.Silent -> "LSKey_UI_PDFScore_Silent"
        PianoSeries.TA -> "LSKey_UI_PDFScore_TA"
        PianoSeries.Other -> "LSKey_UI_Style_Main_PartSelect_Others"
    }
}

/**
 * Must stay the inverse of fromCode for every series except Other.
 */
fun PianoSeries.toCode(): Long {
    return when (this) {
        PianoSeries.None -> 0L
        PianoSeries.P -> 1L
        PianoSeries.YDP -> 2L
        PianoSeries.CVP -> 3L
        PianoSeries.CSP -> 4L
        PianoSeries.CLP -> 5L
        PianoSeries.AvantGrand -> 6L
        PianoSeries.Silent -> 7L
        PianoSeries.TA -> 8L
        PianoSeries.Other -> 9L
    }
}
