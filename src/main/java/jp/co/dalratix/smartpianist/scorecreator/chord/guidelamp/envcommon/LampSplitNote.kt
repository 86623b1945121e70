package jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.envcommon

/**
 * 8分音符/16分音符を表す。
 */
enum class LampSplitNote(val rawValue: Int) {
    /// 8分音符。
    Eighth(0),
    /// 16分音符。
    Sixteenth(1)
}
