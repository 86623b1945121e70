package app.model

import pbandk.ByteArr
import ui.WireFormat

/**
 * Consumed field that was missing in schema. Fields are not fully decoded; their values are kept as raw bytes.
 */
data class UnknownField(
    internal val fieldNum: Int,
    internal val values: List<Value>
) {
    // One tag per value plus the raw bytes of every value
    internal fun getSerializedSize(): Int {
        // For example, two values of 4 and 1 bytes give 2 * tagSize(fieldNum) + 5.
        return values.size * WireFormat.tagSize(fieldNum) +
                values.sumBy { it.getSize() }
    }

    data class Value constructor(
        internal val wireType: Int,
        internal val rawBytes: ByteArr
    ) {
        constructor(wireType: Int, rawBytes: ByteArray) : this(
            wireType,
            ByteArr(rawBytes)
        )

        /**
         * Counts only the raw bytes; the tag is added by getSerializedSize.
         */
        internal fun getSize(): Int = rawBytes.array.size
    }
}
