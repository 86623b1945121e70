package chordconverter

import com.dalratix.kotlinmusiccomponentlib.NoteName
import music.chord2.ChordDegree

/**
 * The chord degree of a note name: the first degree (ChordDegree.all()) whose pitch class is the
 * note name's, as degrees of one pitch class are equal.
 */
object ChordRootConverter {
    fun toChordDegree(root: NoteName): ChordDegree = ChordDegree.all().first { it.value == root.ordinal.toLong() }
}
