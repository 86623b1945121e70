/*
 * Lists song file-name suffixes, split into audio and MIDI groups, plus their combination.
 */
package jp.co.dalratix.smartpianist.model.features

object SongFileExtension {
    val audioExtensions = listOf(".wav", ".m4a", ".aac", ".aif", ".aiff", ".caf", ".mp3")
    val midiExtensions = listOf(".mid", ".kar", ".pls")
    val allExtensions = audioExtensions + midiExtensions
}
