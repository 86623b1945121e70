/*
 * Enumerates the four file formats a song may be stored in.
 */
package jp.co.dalratix.smartpianist.model.global

enum class SongFileFormat {
    SongFileFormat_MIDI,
    SongFileFormat_AAC,
    SongFileFormat_WAVE,
    SongFileFormat_OtherAudio,
}
