/*
 * Checks MIDI7bitEncoder's two packings: raw bytes into 7-bit-safe data and back, and unsigned
 * values into a fixed count of 7-bit groups and back.
 */
package com.dalratix.kotlinutilitylib

import org.junit.Assert.assertEquals
import org.junit.Test

class MIDI7bitEncoderTest {
    private val encoder = MIDI7bitEncoder()

    @Test
    fun sysExDataRoundTripsThroughSevenBitPacking() {
        val data = listOf(0x82, 0x04, 0x7f, 0xff, 0x00, 0x80, 0x01, 0x90).map { it.toUByte() }
        val packed = encoder.encode(data)
        // Each group of up to seven bytes gets a leading byte of their high bits, with the first
        // byte's bit at bit 6. So 0x82, 0x04 becomes 0x40, 0x02, 0x04, and eight bytes take 8 + 2
        // = 10.
        assertEquals(listOf(0x40, 0x02, 0x04).map { it.toUByte() }, encoder.encode(data.take(2)))
        assertEquals(10, packed.size)
        assertEquals(true, packed.all { it < 0x80u })
        assertEquals(data, encoder.decode(packed))
    }

    @Test
    fun valuesAreSplitIntoSevenBitGroupsMostSignificantFirst() {
        // 0x1EC1 = 61 × 128 + 65, so its groups are 0x3D and 0x41, padded with zeros in front to
        // four.
        val bytes = encoder.encode(0x1EC1uL, 4uL)
        assertEquals(listOf(0x00, 0x00, 0x3D, 0x41).map { it.toUByte() }, bytes)
        assertEquals(0x1EC1uL, encoder.decodeToULong(bytes))
        assertEquals(listOf(0x1EC1uL, 1uL), encoder.decodeToULongList(bytes.drop(2) + listOf(0u, 1u).map { it.toUByte() }, 2uL))
    }

    @Test(expected = AssertionError::class)
    fun tooLongValueIsRefused() {
        // Ten 7-bit groups carry 70 bits, more than a ULong's 64.
        encoder.decodeToULong(List(10) { 1u.toUByte() })
    }
}
