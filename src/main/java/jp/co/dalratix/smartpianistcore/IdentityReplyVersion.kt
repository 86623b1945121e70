/*
 * Holds a two-part version (major, minor), built from text such as "2.1", from a raw
 * identity-reply integer, or from both parts directly. Instances are ordered and compared by
 * major, then minor.
 */
package jp.co.dalratix.smartpianistcore

import jp.co.dalratix.smartpianist.model.global.extensions.replaceRegex

class IdentityReplyVersion : Comparable<IdentityReplyVersion> {

    constructor(str: String) {
        val s = str.replaceRegex("[^0-9\\.]", "", -1)
        val strings = s.split(".")
        // The asserts require one dot with a single digit on each side. They check only when JVM
        // assertions are enabled; otherwise bad text reaches toInt, which can throw.
        assert(strings.size == 2)
        assert(strings[0].length == 1)
        assert(strings[1].length == 1)
        val minorChar = strings[1].first()
        this.major = strings[0].toInt()
        this.minor = minorChar.toString().toInt()
    }

    constructor(rawIdentityReplyVersion: Int) {
        // convert from value received by identity reply
        // "10" -> "2.0", "11" -> "2.1", "20" -> "3.0", ...
        this.major = rawIdentityReplyVersion / 10 + 1
        this.minor = rawIdentityReplyVersion % 10
    }

    constructor(major: Int, minor: Int) {
        this.major = major
        this.minor = minor
    }

    val major: Int
    val minor: Int

    override fun compareTo(other: IdentityReplyVersion): Int {
        return when {
            this.major < other.major -> -1
            this.major > other.major -> 1
            this.minor < other.minor -> -1
            this.minor > other.minor -> 1
            else -> 0
        }
    }

    companion object {
        @JvmField
        val unknown = IdentityReplyVersion(Int.MAX_VALUE, Int.MAX_VALUE)
    }
    override fun equals(other: Any?):Boolean {
        return when(other) {
            is IdentityReplyVersion -> this.major == other.major && this.minor == other.minor
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // This agrees with equals, since equal parts give equal hashes, e.g. 2.1 gives 2*31+1 =
        // 63.
        return major * 31 + minor
    }
}
