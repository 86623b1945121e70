package jp.co.dalratix.smartpianist.parametercontroller.style

/**
 * The chord the instrument reports for the style (CHORD_CONTROL): root, type and bass root codes,
 * 0x7F where there is none.
 */
data class StyleChordData(val root: Int, val type: Int, val bass: Int)
