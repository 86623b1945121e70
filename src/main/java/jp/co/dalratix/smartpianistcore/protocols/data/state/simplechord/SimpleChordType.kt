/*
 * The chord types SimpleChord can detect, listed through a CaseIterable companion.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord

import jp.co.dalratix.smartpianistcore.android.CaseIterable

enum class SimpleChordType {
    major,
    minor,
    seventh,
    minorSeventh,
    majorSeventh,
    sus4,
    aug,
    dim,
    other,
    onBass;

    /**
     * This is the ordinal, so major is 0 and onBass is 9, and reordering the constants changes
     * them.
     */
    val rawValue: Int = ordinal

    companion object: CaseIterable {
        fun values(): Array<*> {
            return SimpleChordType.values()
        }
    }
}
