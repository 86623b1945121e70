/*
 * Listener for song recording and playback events; MidiSongSelectCallback calls onSongChanged2,
 * passing null when the song selection failed.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

interface MidiSongControllerDelegate {

    fun onRecordingStateChanged(recording: Boolean)

    fun onRecordingStopped(factor: MidiSongRecStopFactor)

    fun onPlayingStateChanged(playing: Boolean)

    fun onSongChanged2(songDataInfo: SongDataInfo?)

    fun onPlayingStopped(factor: MidiSongPlayStopFactor)

}
