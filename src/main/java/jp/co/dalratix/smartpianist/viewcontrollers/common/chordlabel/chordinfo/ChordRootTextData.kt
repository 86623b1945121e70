/*
 * Holds the root part of a chord's display text and its accidental.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

/**
 *  Chordの表記のData（root部分）
 */
class ChordRootTextData {
    var text: String? = null
    var accidental: CIAccidental? = null
}
