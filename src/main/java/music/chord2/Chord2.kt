/*
 * Holds a chord as a root degree, a chord type and a bass degree. Because deepCopy uses the
 * data-class copy, the new instance holds the same root, type and onBass references.
 */
package music.chord2

import com.dalratix.kotlinmusiccomponentlib.ChordType

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class Chord2(var root: ChordDegree,
                  var type: ChordType,
                  var onBass: ChordDegree): DeepCopyable {

    override fun deepCopy(): Chord2 {
        return this.copy()
    }

    override fun toString(): String {
        return "CChord(root=$root, type=$type, onBass=$onBass)"
    }
}
