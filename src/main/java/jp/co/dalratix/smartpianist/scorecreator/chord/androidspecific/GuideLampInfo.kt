/*
 * Holds the timing, position, note and control kind for one guide lamp instruction.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

import jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.envcommon.LampControl

// ガイドランプ指示情報
data class GuideLampInfo(
    var msecNoteOn: Long = 0,
    var msecNoteOff: Long = 0,
    // 落下時間
    var fallTime: Int = 0,
    // ランプ位置
    var lampPosition: Int = 0,
    // ノート番
    var noteNo: Int = 0,
    // 制御種別
    var control: LampControl = LampControl.off,
) {
    val mSec: Long get() = if (control == LampControl.off) msecNoteOff else msecNoteOn

    /**
     * Compares by mSec and narrows the difference to Int, for example 1000 minus 400 gives 600.
     */
    fun compareTo(other: GuideLampInfo): Int = (mSec - other.mSec).toInt()
}
