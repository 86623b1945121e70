/*
 * Groups chord types from the music component library into qualities and expands each quality into
 * the chord types it covers. Most qualities list a single fixed type. Other is derived instead: it
 * collects every XF chord type left over once the fixed qualities have been expanded.
 */
package app.state

import com.dalratix.kotlinmidirulelib.isXF
import com.dalratix.kotlinmusiccomponentlib.ChordType

enum class ChordQuality {
    Major,
    Minor,
    Seventh,
    MinorSeventh,
    MajorSeventh,
    Sus4,
    Aug,
    Dim,
    Other,
    OnBass,
    ;

    fun chordTypes(): List<ChordType> {
        return when (this) {
            Major -> listOf(ChordType.Maj)
            Minor -> listOf(ChordType.min)
            Seventh -> listOf(ChordType.t7th)
            MinorSeventh -> listOf(ChordType.min7)
            MajorSeventh -> listOf(ChordType.Maj7)
            Sus4 -> listOf(ChordType.sus4)
            Aug -> listOf(ChordType.aug)
            Dim -> listOf(ChordType.dim)
            Other -> {
                // Every XF chord type not covered by one of the other qualities
                val cq = ChordQuality.values().filter { it != Other }
                // The recursion ends because Other is filtered out above and OnBass expands to an
                // empty list.
                val cqChords = cq.flatMap { it.chordTypes() }
                val xf = ChordType.values().filter { it.isXF }
                val other = xf.filter { it !in cqChords }
                other
            }
            // OnBass covers no chord type of its own.
            OnBass -> listOf()
        }
    }

    /**
     * Only Major and Minor count as plain, so Other and OnBass are extended too.
     */
    fun isExtended(): Boolean {
        return this != Major && this != Minor
    }

    companion object
}
