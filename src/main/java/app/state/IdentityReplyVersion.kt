/*
 * Orders two-part versions by major, then by minor, and builds them from a single numeric code.
 */
package app.state

data class IdentityReplyVersion constructor(val major: Long, val minor: Long): Comparable<IdentityReplyVersion> {

    fun compareWith(other: IdentityReplyVersion): Int {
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

    override fun compareTo(other: IdentityReplyVersion): Int = compareWith(other)

    companion object {
        fun fromCode(code: Long): IdentityReplyVersion {
            // The tens go to major plus one and the last digit to minor, so code 23 gives 3.3 and
            // code 5 gives 1.5; division truncates toward zero, so -3 gives major 1, minor -3.
            val major = code / 10 + 1
            val minor = code % 10
            return IdentityReplyVersion(major, minor)
        }

        val maximum: IdentityReplyVersion = IdentityReplyVersion(Long.MAX_VALUE, Long.MAX_VALUE)
    }
}
