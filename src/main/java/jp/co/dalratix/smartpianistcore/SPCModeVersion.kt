/*
 * Holds a major.minor version, built from two numbers or parsed from text, and orders versions
 * numerically by major, then by minor.
 */
package jp.co.dalratix.smartpianistcore

import jp.co.dalratix.smartpianist.model.global.extensions.replaceRegex

class SPCModeVersion : Comparable<SPCModeVersion> {
    val major: Int
    val minor: Int

    constructor(major: Int, minor: Int) {
        this.major = major
        this.minor = minor
    }

    /**
     * The comparison is numeric, so 1.10 sorts after 1.9.
     */
    override fun compareTo(other: SPCModeVersion): Int = if (major < other.major) -1 else if (major > other.major) 1 else
        if (minor < other.minor) -1 else if (minor > other.minor) 1 else 0

    constructor(string: String) {
        // Characters other than digits and dots are dropped first, so "v2.3" reads as 2.3, while
        // "1.2.3" splits into three parts.
        val list = string.replaceRegex("[^0-9\\.]", "", -1).split(".")
        if (list.size != 2) {
            // AssertionError is an Error, so catching Exception will not stop it.
            throw AssertionError("Assertion failed")
        }
        major = list[0].toInt()
        minor = list[1].toInt()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is SPCModeVersion) {
            major == other.major &&
                    minor == other.minor
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return major * 31 + minor
    }

    companion object {
        /**
         * Compares at or above every other version.
         */
        val MAX = SPCModeVersion(Int.MAX_VALUE, Int.MAX_VALUE)
    }
}
