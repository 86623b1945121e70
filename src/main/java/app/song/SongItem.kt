/*
 * Gathers seven song kinds under one sealed type so lists and screens can treat them alike. Each
 * variant is built through its `of` factory, since its constructor is private, and its `init`
 * swaps the passed-in song for a copy. The shared properties below switch on the variant to pull
 * out a source id, file and image Uris, a reference, an import date, a title or flags. Where a
 * variant has no such value, the property gives null or false.
 */
package app.song

import android.net.Uri
import ca.AudioSongID as AudioSongId
import app.audio.SongRef
import app.model3.InstrumentType
import app.state.AppState
import app.state.Language
import java.util.Date

sealed class SongItem {

    /**
     * The copied song is the only constructor property, so the data class `equals`, `hashCode` and
     * `toString` all work from it.
     */
    data class PresetMIDI private constructor(private var _song: PresetMIDISong) : SongItem() {

        init {
            // Hold a private copy so later changes to the passed-in song do not leak in
            this._song = _song.copy()
        }

        /**
         * Hands out the held copy itself; reading it makes no further copy.
         */
        val song: PresetMIDISong get() = _song

        companion object {
            fun of(value: PresetMIDISong): PresetMIDI = PresetMIDI(value)
        }
    }

    /**
     * Follows the same copy-on-construction pattern as `PresetMIDI`, around a `PresetBralaNo`; the
     * other variants below repeat it for their own song types.
     */
    data class PresetPDF private constructor(private var _song: PresetBralaNo) : SongItem() {

        init {
            this._song = _song.copy()
        }

        val song: PresetBralaNo get() = _song

        companion object {
            fun of(value: PresetBralaNo): PresetPDF = PresetPDF(value)
        }
    }

    data class UserAudio private constructor(private var _song: UserAudioSong) : SongItem() {

        init {
            this._song = _song.copy()
        }

        val song: UserAudioSong get() = _song

        companion object {
            fun of(value: UserAudioSong): UserAudio = UserAudio(value)
        }
    }

    data class UserMIDI private constructor(private var _song: UserMIDISong) : SongItem() {

        init {
            this._song = _song.copy()
        }

        val song: UserMIDISong get() = _song

        companion object {
            fun of(value: UserMIDISong): UserMIDI = UserMIDI(value)
        }
    }

    data class UserPDF private constructor(private var _song: UserBralaNo) : SongItem() {

        init {
            this._song = _song.copy()
        }

        val song: UserBralaNo get() = _song

        companion object {
            fun of(value: UserBralaNo): UserPDF = UserPDF(value)
        }
    }

    data class DemoAudio private constructor(private var _song: DemoAudioSong) : SongItem() {

        init {
            this._song = _song.copy()
        }

        val song: DemoAudioSong get() = _song

        companion object {
            fun of(value: DemoAudioSong): DemoAudio = DemoAudio(value)
        }
    }

    data class DeviceAudio private constructor(private var _song: DeviceAudioSong) : SongItem() {

        init {
            this._song = _song.copy()
        }

        val song: DeviceAudioSong get() = _song

        companion object {
            fun of(value: DeviceAudioSong): DeviceAudio = DeviceAudio(value)
        }
    }

    /**
     * Only the three audio variants have a source id; MIDI and PDF items give null.
     */
    val audioSource: AudioSongId?
        get() = when (this) {
            is DemoAudio -> song.id.toAudioSongId()
            is UserAudio -> song.id.toAudioSongId()
            is DeviceAudio -> song.id.toAudioSongId()
            else -> null
        }

    /**
     * For PDF items this is the bar info JSON location, not the PDF itself.
     */
    val fileUri: Uri?
        get() = when (this) {
            is PresetPDF -> song.barInfoJsonURL
            is UserPDF -> song.barInfoJsonUri
            else -> null
        }

    /**
     * Every variant has a branch, so there is no null case. The MIDI kinds reach the reference
     * through `audioRef.songRef`, the PDF kinds use `audioRef` directly, and `DemoAudio` goes
     * through an `AudioSongId` first. `UserPDF` reads `songId` where the others read `id`.
     */
    val metadata: SongRef
        get() = when (this) {
            is PresetMIDI -> song.id.audioRef.songRef
            is PresetPDF -> song.id.audioRef
            is DemoAudio -> song.id.toAudioSongId().toItem()
            is DeviceAudio -> song.id.toItem()
            is UserMIDI -> song.id.audioRef.songRef
            is UserAudio -> song.id.toItem()
            is UserPDF -> song.songId.audioRef
        }

    /**
     * Only the user-imported kinds carry an import date.
     */
    val date: Date? get() = when (this) {
        is UserMIDI -> song.importedDate
        is UserAudio -> song.importedDate
        is UserPDF -> song.importedDate
        else -> null
    }

    /**
     * The cast throws if the language state holds anything other than a `Language`. Demo, preset
     * MIDI and preset PDF titles are localised; the other kinds give a fixed title or, for user
     * audio, the file name.
     */
    fun getDisplayTitle(appState: AppState): String {
        val language = appState.utility.language.value as Language

        return when (this) {
            is DemoAudio -> song.getTitle(language)
            is DeviceAudio -> song.title
            is UserAudio -> song.fileName
            is PresetMIDI -> song.getTitle(language)
            is UserMIDI -> song.title
            is PresetPDF -> song.getTitle(language)
            is UserPDF -> song.getTitle()
        }
    }

    /**
     * The thumbnail location is the song's PDF location.
     */
    val thumbnailUri: Uri?
        get() = when (this) {
            is PresetPDF -> song.pdfURL
            is UserPDF -> song.pdfUri
            else -> null
        }

    /**
     * Gives the same value as `instrumentType` below.
     */
    val state: InstrumentType?
        get() = when (this) {
            is UserAudio -> song.recordingInstrumentType
            else -> null
        }

    /**
     * The image location is the song's SMF location.
     */
    val imageUri: Uri?
        get() = when (this) {
            is PresetPDF -> song.smfURL
            is UserPDF -> song.smfUri
            else -> null
        }

    /**
     * Always reads the English title. For demo audio and preset MIDI, the `!!` throws if the
     * titles map has no English entry.
     */
    val title: String
        get() = when (this) {
            is DemoAudio -> song.titles[Language.English]!!
            is DeviceAudio -> song.title
            is UserAudio -> song.fileName
            is PresetMIDI -> song.titles[Language.English]!!
            is UserMIDI -> song.title
            is PresetPDF -> song.getTitle(Language.English)
            is UserPDF -> song.getTitle()
        }

    /**
     * Only a user audio recording not made as `Standalone` counts as editable.
     */
    val isEditable: Boolean
        get() = when (this) {
            is UserAudio -> song.recordingInstrumentType != InstrumentType.Standalone
            else -> false
        }

    /**
     * True when the wrapped song is marked favourite; each variant reads its own `isFavorite`.
     */
    val isPlayable: Boolean
        get() = when (this) {
            is DemoAudio -> song.isFavorite
            is UserAudio -> song.isFavorite
            is PresetMIDI -> song.isFavorite
            is DeviceAudio -> song.isFavorite
            is PresetPDF -> song.isFavorite
            is UserMIDI -> song.isFavorite
            is UserPDF -> song.isFavorite
        }

    val isPdf: Boolean
        get() = when (this) {
            is PresetPDF, is UserPDF -> true
            else -> false
        }

    val isPresetMidi: Boolean
        get() = when (this) {
            is PresetMIDI -> true
            else -> false
        }

    /**
     * Presets always sync, user MIDI only when protected, and all other kinds never.
     */
    val isSyncable: Boolean
        get() = when (this) {
            is PresetMIDI, is PresetPDF -> true
            is UserMIDI -> song.isProtected
            else -> false
        }

    // Under the names the recording save reads them by: a song whose recording must be stored protected, and its audio
    fun isProtected(): Boolean = isSyncable

    /**
     * Gives the same value as `audioSource`.
     */
    fun audio(): AudioSongId? = audioSource

    // The instrument an audio recording was made on; null for every other song
    val instrumentType: InstrumentType?
        get() = (this as? UserAudio)?.song?.recordingInstrumentType
    /** The song's reference under the name the user song edit compares songs by. */
    val id: SongRef get() = metadata
    /** The song's reference under the name the user song export finds the checked songs by (ExportUserSongUC; songsel). */
    val songRef: SongRef get() = metadata
}
