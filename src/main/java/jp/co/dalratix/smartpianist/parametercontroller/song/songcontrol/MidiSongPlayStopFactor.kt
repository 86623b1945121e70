/*
 * Reasons passed to MidiSongControllerDelegate.onPlayingStopped to say why playback ended.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

enum class MidiSongPlayStopFactor {

    none,
    songPlayStop,
    songDataEnd,
    undefined

}
