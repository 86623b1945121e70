package jp.co.dalratix.smartpianistcore.protocols.data.state.rhythm

/**
 * リズムの詳細情報を表す Class
 * @param playStatus プレイステータス
 * @param viewModeIsRhythm 表示モードがリズムかどうか
 */
data class RhythmState (
    var playStatus: Boolean = false,
    var viewModeIsRhythm: Boolean = false
)
