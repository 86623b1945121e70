package jp.co.dalratix.smartpianistcore.protocols.data.state.style

/**
 * The style section a style plays, or none. The raw value is the ordinal up to the fill-ins (the section buttons and
 * StyleController.selectSection read main A to D as ordinals 4 to 7); the instrument's section numbers (main A to D
 * are 8 to 11) map to it in MediaSessionCompat.N0, where break and endings read as none.
 */
enum class StyleSection(val rawValue: Int) {
    intro1(0),
    intro2(1),
    intro3(2),
    intro4(3),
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
        get() = rawValue in 4..11

    companion object
}
