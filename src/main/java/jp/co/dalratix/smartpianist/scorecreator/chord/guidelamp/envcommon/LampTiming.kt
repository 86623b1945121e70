package jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.envcommon

/**
 * 123（再生位置再上位の位置に発光）/456（再生位置次の位置に発光）を表す。
 */
enum class LampTiming(val rawValue: Int) {
    /// 123（再生位置の一つ上の位置に発光）。
    Just(0),
    /// 456（再生位置の次の位置に発光）。
    Next(1)
}
