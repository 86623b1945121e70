package app.data

// Sum of all bytes, reduced to the low seven bits.
public fun List<UByte>.computeChecksum(): UInt {
    // Example: bytes 0x40 and 0x50 sum to 0x90, which masks to 0x10.
    return this.fold(0.toUInt(), { acc, e ->
        acc + e.toUInt()
    }) and 0x7F.toUInt()
}
