package jp.co.dalratix.smartpianistcore.protocols.data.state.style

/**
 * The style section a style plays, or none. The raw value is the instrument's section status
 * (StyleSectionStatus's ordinal); intros, break and endings read as none.
 */
enum class StyleSection(val rawValue: Int) {
    mainA(4),
    mainB(5),
    mainC(6),
    mainD(7),
    fillInAa(8),
    fillInBb(9),
    fillInCc(10),
    fillInDd(11),
    none(17);

    /** A main or fill-in section: one the style's mixer settings belong to. */
    val isPlaying: Boolean
        get() = this != none

    companion object {
        fun fromRawValue(rawValue: Int): StyleSection = values().firstOrNull { it.rawValue == rawValue } ?: none
    }
}
