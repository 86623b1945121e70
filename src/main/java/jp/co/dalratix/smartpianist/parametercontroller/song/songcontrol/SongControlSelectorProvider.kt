/*
 * Declares an empty singleton object that has no members.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

object SongControlSelectorProvider
