/*
 * Defines 23 singleton degrees, each carrying a Long value, and several neighbouring pairs share
 * the same value. Equality and hashing look only at value, so Tone1 equals Tone2, and lookups in
 * all() by indexOf follow that rule.
 */
package music.chord2

sealed class ChordDegree(val value: Long) {

    object Tone1: ChordDegree(0)
    object Tone2: ChordDegree(0)
    object Tone3: ChordDegree(1)
    object Tone4: ChordDegree(1)
    object Tone5: ChordDegree(2)
    object Tone6: ChordDegree(3)
    object Tone7: ChordDegree(3)
    object Tone8: ChordDegree(4)
    object Tone9: ChordDegree(4)
    object Tone10: ChordDegree(5)
    object Tone11: ChordDegree(5)
    object Tone12: ChordDegree(6)
    object Tone13: ChordDegree(6)
    object Tone14: ChordDegree(7)
    object Tone15: ChordDegree(8)
    object Tone16: ChordDegree(8)
    object Tone17: ChordDegree(9)
    object Tone18: ChordDegree(10)
    object Tone19: ChordDegree(10)
    object Tone20: ChordDegree(11)
    object Tone21: ChordDegree(11)
    object Tone22: ChordDegree(12)
    object Tone23: ChordDegree(127)

    companion object {
        /**
         * A new list is built on each call, in declaration order.
         */
        fun all(): List<ChordDegree> {
            return listOf(Tone1,
                Tone2,
                Tone3,
                Tone4,
                Tone5,
                Tone6,
                Tone7,
                Tone8,
                Tone9,
                Tone10,
                Tone11,
                Tone12,
                Tone13,
                Tone14,
                Tone15,
                Tone16,
                Tone17,
                Tone18,
                Tone19,
                Tone20,
                Tone21,
                Tone22,
                Tone23
                )
        }
    }

    /**
     * indexOf uses equals, so a degree whose value matches an earlier one reports that earlier
     * index: Tone2.chordIndex() returns 0, the same as Tone1.
     */
    fun chordIndex(): Int {
        return all().indexOf(this)
    }

    // Degrees sharing the same value compare as equal.
    override fun equals(other: Any?): Boolean {

        if (other == null) return false
        if (other !is ChordDegree) return false

        // For the values used here (0 to 12 and 127), Long.hashCode differs per value, so this is
        // the same as comparing value.
        return hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
