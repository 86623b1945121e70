/*
 * Mutable holder of two Short fields, index and accidental, both starting at 0.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

class CIChordRootData {
    var index: Short = 0
    var accidental: Short = 0
}
