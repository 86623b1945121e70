/*
 * Enumerates the two formats a song recording can be made in.
 */
package jp.co.dalratix.smartpianist.model.global

enum class SongRecFormat {
    SongRecFormat_Audio,
    SongRecFormat_MIDI,
}
