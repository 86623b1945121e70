package jp.co.dalratix.smartpianistcore.protocols.data.state.piano

/**
 * ピアノの設定項目を表す Class
 * @param reverbDepth リバーブの効き
 */
data class PianoDefault (
    var reverbDepth: Int = 0
)
