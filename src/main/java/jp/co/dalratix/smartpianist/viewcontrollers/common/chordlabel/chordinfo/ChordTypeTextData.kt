/*
 * Holds a chord type's display text in two parts, plus accidental.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

/**
 * Type部分の表記
 */
class ChordTypeTextData {
    var text1: String? = null
    var text2: String? = null
    var accidental: CIAccidental? = null
}
