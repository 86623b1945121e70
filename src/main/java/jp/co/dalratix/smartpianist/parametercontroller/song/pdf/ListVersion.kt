/*
 * Holds a two-part list version, printed as major.minor, where two versions are equal only when
 * both parts match.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

/**
 * リストバージョン
 */
class ListVersion(val major: Long, val minor: Long) {
    override fun toString(): String {
        return "$major.$minor"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListVersion) return false

        if (major != other.major) return false
        if (minor != other.minor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = major.hashCode()
        // Folds both parts in with multiplier 31, so versions equal under equals always share a
        // hash code.
        result = 31 * result + minor.hashCode()
        return result
    }
}
