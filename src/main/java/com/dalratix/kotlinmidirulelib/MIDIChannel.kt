package com.dalratix.kotlinmidirulelib

import kotlin.ranges.ClosedRange

/**
 * Entry order is the channel number. zeroBasedLong uses ordinal, so reordering entries renumbers
 * the channels.
 */
enum class MIDIChannel {
    Ch01,
    Ch02,
    Ch03,
    Ch04,
    Ch05,
    Ch06,
    Ch07,
    Ch08,
    Ch09,
    Ch10,
    Ch11,
    Ch12,
    Ch13,
    Ch14,
    Ch15,
    Ch16;

    companion object {
        /**
         * “1始まり（“1”, “2”, “3”,,,）”の値を、MIDIChannel に変換して取得します。
         *
         * @param value “1, 2, 3, ...”に対して “1, 2, 3, ...”に変換したい値を渡してください。
         * @return 指定の値を MIDIChannel に変換した結果を返します。
         */
        fun fromOneBasedValue(value: Long): MIDIChannel? =
            when (value) {
                // Only 1 through 16 map to a channel. Zero, negative and larger values give null.
                1L -> MIDIChannel.Ch01
                2L -> MIDIChannel.Ch02
                3L -> MIDIChannel.Ch03
                4L -> MIDIChannel.Ch04
                5L -> MIDIChannel.Ch05
                6L -> MIDIChannel.Ch06
                7L -> MIDIChannel.Ch07
                8L -> MIDIChannel.Ch08
                9L -> MIDIChannel.Ch09
                10L -> MIDIChannel.Ch10
                11L -> MIDIChannel.Ch11
                12L -> MIDIChannel.Ch12
                13L -> MIDIChannel.Ch13
                14L -> MIDIChannel.Ch14
                15L -> MIDIChannel.Ch15
                16L -> MIDIChannel.Ch16
                else -> null
            }

        /**
         * “1始まり（“1”, “2”, “3”,,,）”の値を、MIDIChannel に変換して取得します。
         *
         * @param value “1, 2, 3, ...”に対して “1, 2, 3, ...”に変換したい値を渡してください。
         * @return 指定の値を MIDIChannel に変換した結果を返します。
         */
        fun fromOneBasedValue(value: UByte): MIDIChannel? =
            fromOneBasedValue(value.toLong())

        /**
         * 0始まり（“0”, “1”, “2”,,,）”の値を、MIDIChannel に変換して取得します。
         *
         * @param value “0, 1, 2...”に対して “1, 2, 3, ...”に変換したい値を渡してください。
         * @return 指定の値を MIDIChannel に変換した結果を返します。
         */
        fun fromZeroBasedValue(value: Long): MIDIChannel? {
            // Long.MAX_VALUE + 1 would wrap to a negative number, so that value is rejected before
            // adding.
            if (value >= Long.MAX_VALUE) {
                return null
            } else {
                return fromOneBasedValue(value + 1L)
            }
        }

        /**
         * 0始まり（“0”, “1”, “2”,,,）”の値を、MIDIChannel に変換して取得します。
         *
         * @param value “0, 1, 2...”に対して “1, 2, 3, ...”に変換したい値を渡してください。
         * @return 指定の値を MIDIChannel に変換した結果を返します。
         */
        fun fromZeroBasedValue(value: UByte): MIDIChannel? =
            fromZeroBasedValue(value.toLong())

        /** The same lookup for a list index, as the MIDI edit's track toggles pass it. */
        fun fromZeroBasedValue(value: Int): MIDIChannel? =
            fromZeroBasedValue(value.toLong())

        /**
         * “1始まり（“1”, “2”, “3”,,,）”の値を、MIDIChannel に変換して取得します。
         *
         * @param value “1, 2, 3, ...”に対して “1, 2, 3, ...”に変換したい値を渡してください。
         * @return 指定の値を MIDIChannel に変換した結果を返します。
         */
        fun fromOneBasedValue(value: UInt7): MIDIChannel? =
            fromOneBasedValue(value.toLong())

        /**
         * 0始まり（“0”, “1”, “2”,,,）”の値を、MIDIChannel に変換して取得します。
         *
         * @param value “0, 1, 2...”に対して “1, 2, 3, ...”に変換したい値を渡してください。
         * @return 指定の値を MIDIChannel に変換した結果を返します。
         */
        fun fromZeroBasedValue(value: UInt7): MIDIChannel? =
            fromZeroBasedValue(value.toLong())
    }

    /**
     * “1始まり（“1”, “2”, “3”,,,）”で表したこのMIDIChannelの値を返します。
     */
    val oneBasedLong: Long
        get() = this.zeroBasedLong + 1L

    /**
     * 0始まり（“0”, “1”, “2”,,,）で表したこのMIDIChannelの値を返します。
     */
    val zeroBasedLong: Long
        get() = this.ordinal.toLong()

    /**
     * 「until」を使って半開区間を作ります。
     */
    infix fun until(other: MIDIChannel): ClosedRange<MIDIChannel> =
        if (other.ordinal > 0) {
            // The end is the channel just before other, so Ch01 until Ch04 is Ch01..Ch03.
            this .. MIDIChannel.values().get(index = other.ordinal - 1)
        } else {
            // When other is Ch01 the result is Ch02..Ch01, whatever this is. Its start is after
            // its end, so toList yields nothing.
            MIDIChannel.Ch02 .. MIDIChannel.values().get(index = other.ordinal - 1 + 1)
        }
}
