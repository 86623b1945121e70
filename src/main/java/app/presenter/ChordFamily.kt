/*
 * Lists three chord families; fromOrdinal finds a family by its ordinal and returns null when none
 * matches.
 */
package app.presenter

enum class ChordFamily {

    MajorMinor,

    MajorMinorSeventhMajor7Minor7,

    NonOnBase;

    companion object {

        fun fromOrdinal(l: Long): ChordFamily? {
            return ChordFamily.values()
                .firstOrNull { it.ordinal.toLong() == l }
        }
    }
}
