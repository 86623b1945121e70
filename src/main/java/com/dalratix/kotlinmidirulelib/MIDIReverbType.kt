/*
 * A 14-bit reverb type held as two 7-bit halves. Each half goes through copy() on construction and
 * on assignment.
 */
package com.dalratix.kotlinmidirulelib

data class MIDIReverbType private constructor(
    private var _msb: UInt7,
    private var _lsb: UInt7,
){
    init {
        this._msb = _msb.copy()
        this._lsb = _lsb.copy()
    }

    var msb: UInt7
        get() = this._msb
        set(msb) {
            this._msb = msb.copy()
        }

    var lsb: UInt7
        get() = this._lsb
        set(lsb) {
            this._lsb = lsb.copy()
        }

    /**
     * The halves are joined as msb * 128 + lsb, so msb 3 and lsb 5 give 389.
     */
    val longValue: Long
        get() = (msb.toLong() shl 7) or lsb.toLong()

    companion object {
        fun from(msb: UInt7, lsb: UInt7): MIDIReverbType = MIDIReverbType(
            _msb = msb.copy(),
            _lsb = lsb.copy()
        )

        fun from(longValue: Long): MIDIReverbType {
            // Only 0 through 16383 fit in two 7-bit halves; any other value throws AssertionError.
            if (longValue !in 0L until 128*128L) {
                throw AssertionError()
            }

            // The value is split back into halves, so 389 gives msb 3 and lsb 5.
            return MIDIReverbType(
                _msb = ((longValue shr 7) and 0b0111_1111).toUInt7(),
                _lsb = (longValue and 0b0111_1111).toUInt7()
            )
        }
    }
}
