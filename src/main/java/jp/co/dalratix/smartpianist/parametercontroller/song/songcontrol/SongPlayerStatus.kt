/*
 * Lists the states the score view can be in. Playback is split by song format (MIDI, audio, LSS)
 * and by whether an instrument is connected, with separate values for recording, previewing, no
 * song and pdf.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

/**
 * 譜面の再生状態
 */
enum class SongPlayerStatus {
    SongIsNone,                                  // 曲未選択
    connectedAndSongIsMIDI,                      // 接続下でMIDI再生
    disconnectedAndSongIsMIDI,                   // 切断下でMIDI再生
    connectedAndSongIsAudio,                     // 接続下でオーディオ再生
    disconnectedAndSongIsAudio,                  // 切断下でオーディオ再生
    connectedAndSongIsLss,                       // 接続下でLSS再生
    disconnectedAndSongIsLss,                    // 切断下でLSS再生
    recordingWithMidiFormat,                     // 録音中(MIDIフォーマット)
    recordingWithAudioFormat,                    // 録音中(オーディオフォーマット)
    previewingMIDI,                              // 再生プレビュー中(MIDI)
    previewingAudio,                             // 再生プレビュー中(オーディオ)
    pdf,
}
