/*
 * Declares an empty singleton object with no members or behavior.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

object MidiSongControlSelectorProvider {

}
