/*
 * Enumerates three choices, auto, right and left, with no behavior attached.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.playback

enum class MidiPart {
    auto,
    right,
    left
}
