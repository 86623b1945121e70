/*
 * A voice chosen by a program change plus an optional bank select MSB and LSB, ordered by one
 * combined number. init rejects an LSB without an MSB, and setting the MSB to null through its
 * setter also clears the LSB. compareTo ranks voices by program change first, then MSB, then LSB.
 */
package com.dalratix.kotlinmidirulelib

data class MIDIVoice private constructor (
    private var _programChange: UInt7,
    private var _bankSelectMSB: UInt7?,
    private var _bankSelectLSB: UInt7?,
): Comparable<MIDIVoice> {
    init {
        // An LSB is only meaningful alongside an MSB, so a voice built with an LSB but no MSB
        // throws here.
        if (this.bankSelectLSB != null && this.bankSelectMSB == null) {
            throw AssertionError(
                "MSB が nil なのに LSB が非 nil となっています。"
            )
        }
        this._programChange = this._programChange.copy()
        this._bankSelectMSB = this._bankSelectMSB?.copy()
        this._bankSelectLSB = this._bankSelectLSB?.copy()
    }

    var programChange: UInt7
        get() = this._programChange
        set(programChange) {
            this._programChange = programChange.copy()
        }

    var bankSelectMSB: UInt7?
        get() = this._bankSelectMSB
        set(bankSelectMSB) {
            this._bankSelectMSB = bankSelectMSB?.copy()

            // Clearing the MSB also clears the LSB, which keeps the rule that init enforces.
            if (this._bankSelectMSB == null) {
                this._bankSelectLSB = null
            }
        }

    var bankSelectLSB: UInt7?
        get() = this._bankSelectLSB
        set(bankSelectLSB) {
            this._bankSelectLSB = bankSelectLSB?.copy()
        }

    private val longValue: Long
        get() {
            val programChange = this.programChange.toLong()
            val bankSelectMSB = (this.bankSelectMSB ?: 0L.toUInt7()).toLong()
            val bankSelectLSB = (this.bankSelectLSB ?: 0L.toUInt7()).toLong()

            // For program 1, MSB 2 and LSB 3, the result is 16384 + 256 + 3 = 16643. A missing
            // bank byte counts as 0, so a voice without bank select compares equal to one with MSB
            // 0 and LSB 0 and the same program.
            return (programChange shl 14) + (bankSelectMSB shl 7) + bankSelectLSB
        }

    companion object {
        fun from(
            programChange: UInt7,
            bankSelectMSB: UInt7?,
            bankSelectLSB: UInt7?,
        ): MIDIVoice =
            MIDIVoice(
                programChange.copy(),
                bankSelectMSB?.copy(),
                bankSelectLSB?.copy()
            )
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    override fun compareTo(other: MIDIVoice): Int =
        if (this.longValue - other.longValue > 0) 1
        else (if (this.longValue - other.longValue < 0) -1 else 0)
}
