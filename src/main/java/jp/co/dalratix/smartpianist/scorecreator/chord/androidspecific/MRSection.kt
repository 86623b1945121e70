/*
 * Maps integer codes 0 to 5 to sections None, A, B, C, D and Invalid, each with a display label.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

enum class MRSection(val value: Int) {
    MRSectionNone(0),
    MRSectionA(1),
    MRSectionB(2),
    MRSectionC(3),
    MRSectionD(4),
    MRSectionInvalid(5);

    companion object {
        //
        // イニシャライザ
        //
        fun fromValue(value: Int): MRSection {
            // Scans all entries in order and returns the first one whose code matches.
            for (section in values()) {
                if (section.value == value) {
                    return section
                }
            }
            // Any code without a match, for example 6 or -1, throws instead of returning a
            // default.
            throw IllegalArgumentException()
        }
    }

    //
    // プロパティ
    //
    val label: String get() = when (this) {
        MRSectionNone -> "None"
        MRSectionA -> "A"
        MRSectionB -> "B"
        MRSectionC -> "C"
        MRSectionD -> "D"
        MRSectionInvalid -> "Invalid"
    }
}
