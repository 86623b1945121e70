/*
 * Enumerates the chord arrangement styles (block, arpeggio and combination), with Sum last, each
 * carrying a public raw value.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.envcommon

enum class ChordArrangePattern(val rawValue: Int) {
    ChordArrangePattern_Block(0),   //!< ブロック
    ChordArrangePattern_Arpeggio(1),      //!< アルペジオ
    ChordArrangePattern_Combination(2),   //!< コンビネーション
    ChordArrangePattern_Sum(3);           //!< サム

    companion object
}
