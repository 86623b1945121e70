package jp.co.dalratix.smartpianistcore.protocols.data.state.piano

/**
 * ピアノの詳細を表す Class
 * @param titleJP 日本語タイトル
 * @param titleEN 英語タイトル
 * @param hasKeyOffSampling キーオンオフモデル有無
 */
data class Piano(
    var id: Int = -1,
    var titleJP: String = "",
    var titleEN: String = "",
    var hasVRM: Boolean = false,
    var hasLidPosition: Boolean = false,
    var hasKeyOffSampling: Boolean = false
)
