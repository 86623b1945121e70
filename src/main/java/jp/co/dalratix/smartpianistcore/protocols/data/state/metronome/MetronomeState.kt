package jp.co.dalratix.smartpianistcore.protocols.data.state.metronome

/**
 * メトロノームの詳細情報を表す Class
 * @param playStatus プレイステータス
 */
data class MetronomeState (
    var playStatus: Boolean = false
)
