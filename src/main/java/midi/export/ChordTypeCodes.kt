/*
 * Assigns each chord type a one-byte code from 0 to 38, used as the type byte of chord SysEx
 * events.
 */
package midi.export

import com.dalratix.kotlinmusiccomponentlib.ChordType

/**
 * The when has no else branch, so adding a ChordType without a code here stops compilation instead
 * of sending a default. The codes are distinct and consecutive, so reusing one would make two
 * types identical in the output.
 */
internal fun ChordType.chordTypeCode(): UByte = when (this) {
    ChordType.Maj -> 0u
    ChordType.Maj6 -> 1u
    ChordType.Maj7 -> 2u
    ChordType.Maj7_s11 -> 3u
    ChordType.Maj_9 -> 4u
    ChordType.Maj7_9 -> 5u
    ChordType.Maj6_9 -> 6u
    ChordType.aug -> 7u
    ChordType.min -> 8u
    ChordType.min6 -> 9u
    ChordType.min7 -> 10u
    ChordType.min7b5 -> 11u
    ChordType.min_9 -> 12u
    ChordType.min7_9 -> 13u
    ChordType.min7_11 -> 14u
    ChordType.minMaj7 -> 15u
    ChordType.minMaj7_9 -> 16u
    ChordType.dim -> 17u
    ChordType.dim7 -> 18u
    ChordType.t7th -> 19u
    ChordType.t7sus4 -> 20u
    ChordType.t7b5 -> 21u
    ChordType.t7_9 -> 22u
    ChordType.t7_s11 -> 23u
    ChordType.t7_13 -> 24u
    ChordType.t7_b9 -> 25u
    ChordType.t7_b13 -> 26u
    ChordType.t7_sharp9 -> 27u
    ChordType.Maj7aug -> 28u
    ChordType.t7aug -> 29u
    ChordType.t1plus8 -> 30u
    ChordType.t1plus5 -> 31u
    ChordType.sus4 -> 32u
    ChordType.t1plus2plus5 -> 33u
    ChordType.noChord -> 34u
    ChordType.asterisk -> 35u
    ChordType.Maj7b5 -> 36u
    ChordType.Majb5 -> 37u
    ChordType.minMaj7b5 -> 38u
}
