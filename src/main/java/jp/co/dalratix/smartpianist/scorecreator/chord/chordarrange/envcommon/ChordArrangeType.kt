/*
 * Enumerates the chord arrangement types, each pairing a 4/4 or 3/4 time with even or triplet
 * division, with Sum after the four types.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.chordarrange.envcommon

enum class ChordArrangeType(private val rawValue: Int) {
    ChordArrangeType_Even_4_4(0),    //!< 4&4/等分割
    ChordArrangeType_Triplet_4_4(1), //!< 4&4/3分割
    ChordArrangeType_Even_3_4(2),    //!< 3&4/等分割
    ChordArrangeType_Triplet_3_4(3), //!< 3&4/3分割
    ChordArrangeType_Sum(4);         //!< サム

    fun getRawValue(): Int {return rawValue}

    companion object
}
