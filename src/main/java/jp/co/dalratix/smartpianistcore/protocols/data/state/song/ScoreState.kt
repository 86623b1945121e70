package jp.co.dalratix.smartpianistcore.protocols.data.state.song

/**
 * 楽譜の詳細情報を表す Class
 * @param isGrandStaff ステータス
 */
data class ScoreState (
    var isGrandStaff: Boolean = false
)
