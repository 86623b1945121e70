/*
 * Declares an empty singleton object that has no members, state or behavior.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c

object ChordEditView {
}
