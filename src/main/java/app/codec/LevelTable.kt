/*
 * Converts levels to and from codes through two tables: fine-table codes are the entry's oldValue
 * plus 0x8000, coarse-table codes are oldValue plus 0x80.
 */
package app.codec

import app.settings5.coarseTable
import app.settings5.fineTable

abstract class LevelTable {
    companion object {
        /**
         * The code's offset is removed before the search, so code 0x8005 finds the entry with
         * oldValue 5; first throws NoSuchElementException when no entry matches.
         */
        @Suppress("MagicNumber")
        fun levelOfHighCode(code: Long): Double =
            fineTable.first { it.oldValue.toLong() == code - 0x8000L }.core

        /**
         * Levels match by exact Double equality, and an absent level throws a NullPointerException
         * from !!.
         */
        @Suppress("MagicNumber")
        fun highCodeOfLevel(level: Double): Long =
            fineTable.find { it.core == level }!!.oldValue + 0x8000L

        /**
         * Same scheme with 0x80: code 0x85 finds oldValue 5.
         */
        @Suppress("MagicNumber")
        fun levelOfLowCode(code: Long): Double =
            coarseTable.first { it.oldValue.toLong() == code - 0x80L }.core

        @Suppress("MagicNumber")
        fun lowCodeOfLevel(level: Double): Long =
            coarseTable.find { it.core == level }!!.oldValue + 0x80L
    }
}
