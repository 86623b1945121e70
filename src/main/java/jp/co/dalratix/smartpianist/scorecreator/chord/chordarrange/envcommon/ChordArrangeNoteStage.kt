/*
 * Enumerates the note stages of a chord arrangement: three right-hand stages from high to low,
 * then the left hand, then Sum as the count of stages.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.envcommon

enum class ChordArrangeNoteStage(id: Int) {
    ChordArrangeNoteStage_RightHigh(0),   //!< 右手上段
    ChordArrangeNoteStage_RightMid(1),    //!< 右手中段
    ChordArrangeNoteStage_RightLow(2),    //!< 右手下段
    ChordArrangeNoteStage_Left(3),        //!< 左手
    ChordArrangeNoteStage_Sum(4);         //!< 段数

    companion object {
        /**
         * 全段を配列形式で取得する。
         * @return 全段一覧
         */
        fun allStages(): Array<ChordArrangeNoteStage?> {
            // Returns all five constants in declaration order. Because Sum is included, the array
            // has one more entry than the four hand stages.
            return arrayOf(
                    ChordArrangeNoteStage_RightHigh,
                    ChordArrangeNoteStage_RightMid,
                    ChordArrangeNoteStage_RightLow,
                    ChordArrangeNoteStage_Left,
                    ChordArrangeNoteStage_Sum)
        }
    }
}
