/*
 * Playback controls that clients call: stop, volume, mute, URL playback, listeners that receive an
 * Int, and an optional song-output callback.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

interface AudioPlayLoad {
    fun stopAudio()
    fun setAudioVolume(volume: Int)
    fun setSongOutputCallback(callback: (() -> Unit)?)
    fun setAudioMuted(isMuted: Boolean)
    fun setPlayingListener(closure: (Int) -> Unit)
    fun playUrl(url: String,closure: (Int) -> Unit)
    fun setStopListener(closure: (Int) -> Unit)
}
