package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

/**
 * 選択結果の種別
 */
enum class SelectSongKind {
    none,
    presetMIDI,
    userMIDI,
    audio,
    lss,
    pdf;

    /**
     * 録音および再生できるか
     */
    val hasPlaybackControls: Boolean
        get() {
            // lss has playback controls but is not counted as MIDI. Because the when is
            // exhaustive, every new kind must be given a value here.
            return when (this) {
                presetMIDI -> true
                userMIDI -> true
                audio -> false
                lss -> true
                pdf -> false
                none -> false
            }
        }
    /**
     * MIDIか
     */
    val isMidi: Boolean
        get() {
            return when (this) {
                presetMIDI -> true
                userMIDI -> true
                audio -> false
                lss -> false
                pdf -> false
                none -> false
            }
        }

    /** Whether a song of this kind has been selected at all. */
    val isValid: Boolean
        get() = this != none

    /**
     * Whether the song's SMF settings apply (its channels, guide and quick start): a MIDI song, as
     * the playback and mixer screens ask.
     */
    fun isAudio(): Boolean = isMidi

    /** Whether the song is an audio file. */
    fun isAudioSong(): Boolean = this == audio
}
