/*
 * Numbers song sections with codes grouped into blocks by kind, adds intro and ending checks, and
 * finds a section from its code.
 */
package app.settings7

enum class SongSection(val code: Long) {
    Intro1(0x00),
    Intro2(0x01),
    Intro3(0x02),
    Intro4(0x03),
    MainA(0x08),
    MainB(0x09),
    MainC(0x0A),
    MainD(0x0B),
    FillInAA(0x10),
    FillInBB(0x11),
    FillInCC(0x12),
    FillInDD(0x13),
    Break(0x18),
    Ending1(0x20),
    Ending2(0x21),
    Ending3(0x22),
    Ending4(0x23),
    None(0x7F);

    val isIntro: Boolean
        get() = when (this) {
            Intro1, Intro2, Intro3, Intro4 -> true
            else -> false
        }

    val isEnding: Boolean
        get() = when (this) {
            Ending1, Ending2, Ending3, Ending4 -> true
            else -> false
        }

    companion object {
        val mainSections = listOf(MainA, MainB, MainC, MainD)

        /**
         * Scans every section in declaration order; a code that matches none, such as 0x04, gives
         * null.
         */
        fun fromCode(code: Long): SongSection? {
            return values().firstOrNull { it.code == code }
        }
    }
}
