package jp.co.dalratix.smartpianistcore.protocols.data.state.song

import jp.co.dalratix.smartpianistcore.spec.MidiSongGuideLampTimingValue

/**
 * 曲の詳細情報を表す Class
 * @param playRecStatus 再生/録音 ステータス
 * @param midiSongGuideLampTiming ガイド/レッスンのタイミング
 * @param showChordScreenLyric コードスクリーンに表示する歌詞
 * @param isAudioPlaying プレイオーディオステータス
 * @param isAudioRecording レックオーディオステータス
 */
data class SongState (
    var playRecStatus: SongPlayRecStatus = SongPlayRecStatus.stop,
    var midiSongGuideLampTiming: MidiSongGuideLampTimingValue = MidiSongGuideLampTimingValue.Just,
    var showChordScreenLyric: Boolean = false,
    var isAudioPlaying: Boolean = false,
    var isAudioRecording: Boolean = false,
    var pdfHostVersion: String? = null
) {
    // The names callers read and write these under.
    fun updatePlayRecStatus(status: SongPlayRecStatus) {
        playRecStatus = status
    }
    var pdfVersion: String?
        get() = pdfHostVersion
        set(value) { pdfHostVersion = value }
    var guideLampTiming: MidiSongGuideLampTimingValue
        get() = midiSongGuideLampTiming
        set(value) { midiSongGuideLampTiming = value }

    /** A song is playing or recording (MIDI or audio): the song's settings are held then. */
    val isBusy: Boolean
        get() = playRecStatus != SongPlayRecStatus.stop || isAudioPlaying || isAudioRecording
}
