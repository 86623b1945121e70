package midi.export

import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName

/**
 * A chord event's root (and bass) byte, as the Yamaha chord events write it: the accidental in the
 * high nibble (2 flat, 3 natural, 4 sharp) and the note in the low one (1 C to 7 B).
 */
internal fun UniqueNoteName.chordRootCode(): UByte = when (this) {
    UniqueNoteName.C -> 0x31u
    UniqueNoteName.Cs -> 0x41u
    UniqueNoteName.Df -> 0x22u
    UniqueNoteName.D -> 0x32u
    UniqueNoteName.Ds -> 0x42u
    UniqueNoteName.Ef -> 0x23u
    UniqueNoteName.E -> 0x33u
    UniqueNoteName.F -> 0x34u
    UniqueNoteName.Fs -> 0x44u
    UniqueNoteName.Gf -> 0x25u
    UniqueNoteName.G -> 0x35u
    UniqueNoteName.Gs -> 0x45u
    UniqueNoteName.Af -> 0x26u
    UniqueNoteName.A -> 0x36u
    UniqueNoteName.As -> 0x46u
    UniqueNoteName.Bf -> 0x27u
    UniqueNoteName.B -> 0x37u
}
