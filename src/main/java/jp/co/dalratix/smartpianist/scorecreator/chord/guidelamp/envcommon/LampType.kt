package jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.envcommon

/**
 * ガイドランプ/ストリームライトを表す。
 */
enum class LampType(val rawValue: Int) {
    /// ストリームライト。
    StreamLights(0),
    /// ガイドランプ。
    GuideLamp(1)
}
