/*
 * Song playback and selection event callbacks, each with an empty default body, so an implementer
 * overrides only the events it needs.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

interface SongControllerDelegate {
    fun setPlaybackEnabled(enabled: Boolean) {}
    fun onSongStarted() {}
    fun onSongIndexChanged(index: Int) {}
    fun onSongEnded() {}
    fun onSongSelected() {}
    fun onSongCancelled() {}
    fun onSongReset() {}
    fun onPartValueChanged(part: Int, tgStep: Int) {}
}
