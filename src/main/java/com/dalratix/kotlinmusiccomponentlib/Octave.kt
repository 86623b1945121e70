/*
 * Models the octaves -1 through 9 as an enum whose declaration order carries the number.
 * scientificIntValue is the ordinal minus one, and from maps a number back to its constant. next
 * and previous combine the two to step one octave, clamping at each end. from rejects any number
 * outside -1...9 with OctaveError.InvalidArgumentRange.
 */
package com.dalratix.kotlinmusiccomponentlib

/**
 * 科学的音名表記におけるオクターブ。
 * 「-1」から「9」までの範囲が表現可。
 */
enum class Octave {
    /**
     * The order must stay ascending because scientificIntValue is the index minus one; for example
     * Plus4 sits at index 5, giving 4.
     */
    Minus1, Zero, Plus1, Plus2, Plus3, Plus4, Plus5, Plus6, Plus7, Plus8, Plus9;

    sealed class OctaveError : Exception() {
        object InvalidArgumentRange : OctaveError()
    }

    /**
     * 1つ上のオクターブ。最上位の場合は自身を返す。
     */
    val next: Octave
        get() = try {
            // minOf caps the target at 9, so Plus9.next yields Plus9 and from never receives an
            // out-of-range value; any throw is rethrown as AssertionError.
            from(minOf(scientificIntValue + 1, 9L))
        } catch (e: Throwable) {
            throw AssertionError()
        }

    /**
     * 1つ下のオクターブ。最下位の場合は自身を返す。
     */
    val previous: Octave
        get() = try {
            // maxOf floors the target at -1, so Minus1.previous yields Minus1; Zero.previous
            // computes 0 - 1 = -1 and returns Minus1.
            from(maxOf(scientificIntValue - 1, -1L))
        } catch (e: Throwable) {
            throw AssertionError()
        }

    /**
     * 科学的音名表記におけるオクターブ番号（Minus1 = -1）。
     */
    val scientificIntValue: Long
        get() = values().indexOf(this).toLong().takeUnless { it == -1L }!! - 1

    // MARK: init
    companion object {
        /**
         * 科学的音名表記のオクターブ番号から生成する。
         */
        fun from(scientific: Long): Octave =
            when (scientific) {
                -1L -> Octave.Minus1
                0L -> Octave.Zero
                1L -> Octave.Plus1
                2L -> Octave.Plus2
                3L -> Octave.Plus3
                4L -> Octave.Plus4
                5L -> Octave.Plus5
                6L -> Octave.Plus6
                7L -> Octave.Plus7
                8L -> Octave.Plus8
                9L -> Octave.Plus9
                else -> throw OctaveError.InvalidArgumentRange
            }
    }
}
