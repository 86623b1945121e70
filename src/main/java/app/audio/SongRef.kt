package app.audio

import ca.AudioSongID
import ca.DemoAudioSongID
import ca.DeviceAudioSongID

/**
 * Names one song of any kind: an audio song, a MIDI song or a PDF (BralaNo) song. The string form
 * is the id string of the song's own id, whose prefix tells the kind.
 */
sealed class SongRef {

    /** The id string of the song's own id ("UserMIDI-…", "DeviceAudio-…", ...). */
    abstract val idString: String

    // Every reference holds only immutable ids, so its copy may be the reference itself.
    fun copy(): SongRef = this

    data class AudioSongRef(val audioId: AudioSongID) : SongRef() {
        override val idString: String
            get() = audioId.idString

        companion object {
            fun create(id: AudioSongID): AudioSongRef = AudioSongRef(id.copy())
        }
    }

    data class MidiSongRef(val midiId: app.audio.MidiSongRef) : SongRef() {
        override val idString: String
            get() = midiId.idString
    }

    data class BralaNoRef(val pdfId: app.audio.BralaNoRef) : SongRef() {
        override val idString: String
            get() = pdfId.idString
    }

    companion object {
        /** The song whose id string this is, or null when no kind has its prefix. */
        fun parseOrNull(idString: String): SongRef? =
            PresetMidiSongId.parseExact(idString)?.toSongRef()
                ?: UserMidiSongId.parseExact(idString)?.toSongRef()
                ?: DeviceAudioSongID.parseExact(idString)?.toItem()
                ?: DemoAudioSongID.parseExact(idString)?.toAudioSongId()?.toItem()
                ?: UserAudioSongId.parseExact(idString)?.toItem()
                ?: PresetBralaNoId.parseExact(idString)?.toSongRef()
                ?: UserBralaNoId.parseExact(idString)?.toSongRef()

        fun parse(idString: String): SongRef =
            parseOrNull(idString) ?: throw AssertionError("ID の要件を満たしていません: $idString")
    }
}
