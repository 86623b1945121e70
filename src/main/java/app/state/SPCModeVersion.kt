/*
 * Represents a major.minor version parsed from text, compared and hashed by its two numbers while
 * keeping the text it came from.
 */
package app.state

import app.util.require as precondition

data class SPCModeVersion constructor(
    val original: String? = null,
    val major: Long,
    val minor: Long
) : Comparable<SPCModeVersion> {

    fun compareWith(other: SPCModeVersion): Int {
        if (this.major < other.major) {
            return -1
        } else if (this.major > other.major) {
            return 1
        } else if (this.minor < other.minor) {
            return -1
        } else if (this.minor > other.minor) {
            return 1
        } else {
            return 0
        }
    }

    override fun compareTo(other: SPCModeVersion): Int = compareWith(other)

    // Versions are equal when major and minor match; the original text is ignored.
    override fun equals(other: Any?): Boolean {
        if (other !is SPCModeVersion) {
            return false
        }
        return this.major == other.major && this.minor == other.minor
    }

    override fun hashCode(): Int = major.hashCode() * 31 + minor.hashCode()

    companion object {
        
        // Built from Int.MAX_VALUE, not Long.MAX_VALUE, so it sorts at or above any version whose
        // parts fit in an Int.
        val maximum: SPCModeVersion = SPCModeVersion(major = Int.MAX_VALUE.toLong(), minor = Int.MAX_VALUE.toLong())
        
        fun parse(string: String): SPCModeVersion {
            // Drops every character except digits and dots, so "v1.2" becomes "1.2" and splits
            // into major 1 and minor 2; "1.2.3" yields three parts and does not meet the two-part
            // precondition.
            val regex = Regex("[^0-9.]").replace(string, "")
            val components = regex.split(".")
            precondition(components.size == 2)
            return SPCModeVersion(original = string, major = components[0].toLong(), minor = components[1].toLong())
        }
    }
}
