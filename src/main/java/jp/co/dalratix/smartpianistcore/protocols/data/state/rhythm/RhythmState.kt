package jp.co.dalratix.smartpianistcore.protocols.data.state.rhythm

/**
 * リズムの詳細情報を表す Class
 * @param playStatus プレイステータス
 * @param viewModeIsRhythm 表示モードがリズムかどうか
 */
data class RhythmState (
    var playStatus: Boolean = false,
    var viewModeIsRhythm: Boolean = false
) {
    // The names callers read and write the play status and the view mode under.
    var isPlaying: Boolean
        get() = playStatus
        set(value) { playStatus = value }
    var isOn: Boolean
        get() = playStatus
        set(value) { playStatus = value }
    var isActive: Boolean
        get() = playStatus
        set(value) { playStatus = value }
    var isStop: Boolean
        get() = !playStatus
        set(value) { playStatus = !value }
    var enabled: Boolean
        get() = viewModeIsRhythm
        set(value) { viewModeIsRhythm = value }
    @set:JvmName("setIsEnabled")
    var isEnabled: Boolean
        get() = viewModeIsRhythm
        set(value) { viewModeIsRhythm = value }
    var recRhythmEnabled: Boolean
        get() = viewModeIsRhythm
        set(value) { viewModeIsRhythm = value }
}
