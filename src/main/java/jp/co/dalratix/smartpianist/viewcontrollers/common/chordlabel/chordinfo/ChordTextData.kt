/*
 * Groups non-null root with optional type and on-bass text for one chord.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordinfo

class ChordTextData(val root: ChordRootTextData, val type: ChordTypeTextData?, val onBass: ChordRootTextData?): Any()
