/*
 * Parses a "major.minor" string into two Longs and orders versions by major, then by minor.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

class PDFVersion (version: String): Comparable<PDFVersion> {
    /**
     * Text after a second dot is ignored; a string without a dot throws IndexOutOfBoundsException,
     * and a non-number throws NumberFormatException.
     */
    val major: Long = version.split('.')[0].toLong()
    val minor: Long = version.split('.')[1].toLong()
    override fun compareTo(other: PDFVersion): Int {
        // Example: 2.0 against 1.9 gives 2 - 1 = 1, so 2.0 is newer.
        return ((if (this.major == other.major) this.minor else this.major) -
                (if (this.major == other.major) other.minor else other.major)).toInt()
    }

    override fun toString(): String {
        return "$major.$minor"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PDFVersion) return false

        if (major != other.major) return false
        if (minor != other.minor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = major.hashCode()
        result = 31 * result + minor.hashCode()
        return result
    }
}
