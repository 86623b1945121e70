/*
 * Packs 8-bit bytes into MIDI-safe 7-bit bytes and back, and converts unsigned integers to and
 * from big-endian runs of 7-bit digits. encode(List) emits, for each group of up to 7 bytes, a
 * header byte that holds each byte's top bit, followed by the bytes with that bit cleared. decode
 * reverses this on groups of up to 8 bytes. The ULong methods stand apart from that scheme:
 * encode(value, size) and decodeToULong treat each byte as one 7-bit digit, most significant
 * first.
 */
package com.dalratix.kotlinutilitylib

// MIDIデータの圧縮をします。
// 圧縮に際して7bit圧縮します。

// 次のようなデータが入った場合。
// 1000_0010 0000_0100
// ===========================
// 0100_0000 0000_0010 0000_0100

class MIDI7bitEncoder {
    // 7bit圧縮されている MIDIの LOWデータを通常に戻します。
    fun decode(encodedData: List<UByte>): List<UByte> {
        val list = mutableListOf<UByte>()
        encodedData.chunked(8).forEach { reduceData: List<UByte> ->
            val default = reduceData[0]
            reduceData.drop(1).mapIndexed{index: Int, thData: UByte ->
                // 0番目が最上位bit、7番目が最下位bitの位置。
                val flag = (0x40 shr(index)).and(default.toInt()) != 0
                val bit8 = if (flag) 0x80 else 0

                return@mapIndexed thData.toInt().or(bit8).toUByte()
            }.also { p ->
                list.addAll(p)
            }
        }
        return list
    }

    // 7bit圧縮していないUBYTEのリストから ULONGに変換します。
    // [0000_0010, 0000_0000]
    // ↓
    // 256ULong
    fun decodeToULong(encodedData: List<UByte>): ULong {
        // Ten 7-bit digits need 70 bits, more than a ULong holds, so input of ten or more bytes is
        // refused.
        if (encodedData.size >= 10) {
            throw AssertionError("overflowの危険性があるのであえて今はクラッシュさせています。")
        }

        val result: ULong =
            encodedData.fold(0uL){acc: ULong, thData: UByte ->
                val th = thData.toInt().and(0x7f).toULong()
                // Each byte is one base-128 digit, most significant first, so [0x02, 0x00] gives 2
                // shl 7 = 256.
                val r = acc.shl(7).or(th)
                return@fold r
            }

        return result
    }

    // 7bit圧縮していないUBYTEのリストから ULONGの配列に変換します。
    // 各データ長(Long)を指定します。
    // elementSizeが2の場合
    // [0000_0010, 0000_0000, 0000_0000, 0000_0001]
    // ↓
    // [256ULong,1ULong]
    fun decodeToULongList(encodedData: List<UByte>, elementSize: ULong): List<ULong> {
        if (elementSize <= 0u || elementSize >= 10u) {
            throw AssertionError()
        }
        if (encodedData.size <= 0) {
            throw AssertionError()
        }

        // A shorter final chunk is decoded as a number with fewer digits.
        val p = encodedData.chunked(elementSize.toInt()).map {
            decodeToULong(it)
        }
        return p
    }

    // 通常のデータを7bit圧縮します。
    fun encode(data: List<UByte>): List<UByte> {
        // 7byteずつにする
        val newValue = mutableListOf<UByte>()
        data.chunked(7).forEach { packedData: List<UByte> ->

            val flagValue: UByte = packedData.foldIndexed(0u){index: Int, acc: UByte, thData: UByte ->
                val mask =  thData.and(0x7fu.toUByte().inv())
                // Moves byte i's top bit to 0x40 shr i, so 0x82 at index 0 gives 0x80 shr 1 =
                // 0x40, the bit that decode tests.
                val shifted = mask.toUInt().shr(index+1).toUByte()

                return@foldIndexed acc.or(shifted)
            }

            val bit7Value: List<UByte> = packedData.map{
                it.and(0x7fu)
            }

            val w = listOf(flagValue) + bit7Value
            newValue.addAll(w)
        }

        return newValue
    }

    // ULONGをmidi7bitにします。
    // 例えば 0x1EC1uLの場合 sizeを2にするとこんな具合です。
    // [3D, 41]
    // sizeを4にするとこんな具合です。
    // [00,00,3D,41]
    fun encode(value: ULong, size: ULong): List<UByte> {
        if (size <= 0u || size >= 10u) {
            throw AssertionError()
        }
        val result = (0uL until size).map {
            val newSize = size.toInt() - it.toInt() - 1
            // Digit it takes the bits from (size-1-it)*7 upward, so 0x1EC1 with size 2 gives
            // 0x1EC1 shr 7 = 0x3D, then 0x41.
            val shifted = value.shr(newSize*7)
            val result = shifted.and(0x7fu)
            return@map result.toUByte()
        }
        return result
    }
}
