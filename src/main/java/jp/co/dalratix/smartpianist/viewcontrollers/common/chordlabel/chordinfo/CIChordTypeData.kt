/*
 * Mutable holder whose valid flag starts false, number at 0 and both references null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

class CIChordTypeData {
    var valid: Boolean = false
    var baseType: CIChordType? = null
    var number: Int = 0
    var accidental: CIAccidental? = null
}
