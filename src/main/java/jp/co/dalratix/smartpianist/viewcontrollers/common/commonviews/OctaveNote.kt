package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

/** The twelve notes of an octave, from C; rawValue is the semitone above C. */
enum class OctaveNote(val rawValue: Int) {
    KeyC(0),
    KeyC_sharp(1),
    KeyD(2),
    KeyE_flat(3),
    KeyE(4),
    KeyF(5),
    KeyF_sharp(6),
    KeyG(7),
    KeyA_flat(8),
    KeyA(9),
    KeyB_flat(10),
    KeyB(11);

    /** True for the notes played on black keys. */
    fun isBlackKey(): Boolean = when (this) {
        KeyC_sharp, KeyE_flat, KeyF_sharp, KeyA_flat, KeyB_flat -> true
        else -> false
    }

    /** The note a semitone higher; B is followed by C. */
    fun next(): OctaveNote = values()[(rawValue + 1) % 12]

    companion object {
        /** The note at an index of the octave, or null outside 0 to 11. */
        fun fromIndex(index: Int): OctaveNote? = values().getOrNull(index)

        fun fromRawValue(rawValue: Int): OctaveNote? = values().firstOrNull { it.rawValue == rawValue }
    }
}
