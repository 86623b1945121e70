/*
 * Enumerates the note patterns of a chord arrangement. Each one has an integer raw value that
 * follows declaration order, from 0 to 3.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.envcommon

enum class ChordArrangeNotePattern(private val rawValue: Int) {
    ChordArrangeNotePattern_None(0),
    ChordArrangeNotePattern_Play(1),
    ChordArrangeNotePattern_Continue(2),
    ChordArrangeNotePattern_Sum(3);

    fun getRawValue(): Int {return rawValue}

    companion object {
        /**
         * 全パターンを配列形式で取得する。
         * @return 全パターン一覧
         */
        fun allPatterns(): Array<ChordArrangeNotePattern?> {
            // Returns all four constants in declaration order, Sum included. The array type allows
            // null, but no element is null.
            return arrayOf<ChordArrangeNotePattern?>(
                    ChordArrangeNotePattern_None,
                    ChordArrangeNotePattern_Play,
                    ChordArrangeNotePattern_Continue,
                    ChordArrangeNotePattern_Sum)
        }
    }
}
