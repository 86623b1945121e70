/*
 * Converts between a Long and a fixed-width big-endian byte list. For example, [0x01, 0x02] with
 * length 2 reads as 258, and 258.toBytes(2) gives [0x01, 0x02] again.
 */
package com.dalratix.kotlinmidiparserlib.smf

fun Long.Companion.fromBytes(bytes: List<UByte>, length: Long): Long? {
    // Extra trailing bytes are ignored, and too few bytes yield null.
    if (bytes.size < length) {
        return null
    }

    val bitsPerByte = 8L
    var shift = (length - 1L) * bitsPerByte
    var multiByteLong = 0L

    // Big-endian: the first byte is the most significant one.
    bytes.take(length.toInt()).forEach { byte ->
        multiByteLong += byte.toLong() shl shift.toInt()
        shift -= bitsPerByte
    }

    return multiByteLong
}

fun Long.toBytes(length: Long): List<UByte> {
    val bytes: MutableList<UByte> = mutableListOf()
    for (i in 0 until length) {
        val byte = (this shr (8 * i).toInt()) and (0xFFL)
        bytes.add(byte.toUByte())
    }

    // Bytes are collected least significant first, so they are reversed here to be big-endian.
    return bytes.reversed()
}
