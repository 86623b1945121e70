/*
 * The kinds of song the app handles, from user MIDI and audio to preset, demo and PDF, with two
 * checks that sort them.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.song

/**
 * 曲の種類を表す Enum
 */
enum class SongType2 {
    userMIDI,
    userAudioWave,
    userAudioAAC,
    userAudioOther,
    deviceAudio,
    presetMIDI,
    demoAudio,
    pdf;

    companion object

    /**
     * This is true only for the five audio kinds; MIDI and PDF give false.
     */
    fun isAudio(): Boolean = when (this) {
        userMIDI,
        presetMIDI,
        pdf -> false
        userAudioWave,
        userAudioAAC,
        userAudioOther,
        deviceAudio,
        demoAudio -> true
    }

    /**
     * This is true only for the four user kinds, so device audio does not count as a user song.
     */
    fun isUserSong(): Boolean = when (this) {
        userMIDI,
        userAudioWave,
        userAudioAAC,
        userAudioOther -> true
        deviceAudio,
        presetMIDI,
        demoAudio,
        pdf -> false
    }
}
