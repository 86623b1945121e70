/*
 * Abstraction over the audio-backing check, so callers can substitute another provider.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

interface BackingTypeProviding {
    fun isAudioBacking(): Boolean
}
