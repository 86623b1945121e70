package jp.co.dalratix.smartpianistcore.protocols.data.state.metronome

/**
 * メトロノームの詳細情報を表す Class
 * @param playStatus プレイステータス
 */
data class MetronomeState (
    var playStatus: Boolean = false
) {
    // The names callers read and write the play status under.
    var isOn: Boolean
        get() = playStatus
        set(value) { playStatus = value }
    var isPlaying: Boolean
        get() = playStatus
        set(value) { playStatus = value }
}
