/*
 * Holds a two-part version parsed from a digit string such as "0110", and orders versions by the
 * combined value major*100+minor.
 */
package com.dalratix.kotlinyamahawifiaudiolib

data class KotlinYamahaGalsaZaVersion(
    val major: Long,
    val minor: Long
) : Comparable<KotlinYamahaGalsaZaVersion> {

    companion object {
        // The first two digits are the major number, the last two the minor number.
        fun from4Characters(rawString: String): KotlinYamahaGalsaZaVersion {
            return rawString.toLongOrNull()?.let { fromLong(it) }
                ?: throw AssertionError("渡す文字列は4桁の整数である必要があります。")
        }
        /**
         * Splits by 100, so 110 gives major 1 and minor 10, and 12345 gives major 123 and minor
         * 45.
         */
        fun fromLong(longValue: Long) : KotlinYamahaGalsaZaVersion {
            val major = longValue / 100L
            val minor = longValue % 100L
            return KotlinYamahaGalsaZaVersion(major = major, minor = minor)
        }

        // アプリとして使用するバージョン
        val v1_00 = from4Characters("0100")
        val v1_10 = from4Characters("0110")
        val  v1_11 = from4Characters("0111")
    }

    /**
     * Recombines each side as major*100+minor, so 1.10 (110) sorts above 1.00 (100) and below 1.11
     * (111).
     */
    override fun compareTo(other: KotlinYamahaGalsaZaVersion): Int {
        val x = minor + major * 100L
        val y = other.minor + other.major * 100L
        return if (x < y) -1
        else if (x > y) 1
        else 0
    }

}
