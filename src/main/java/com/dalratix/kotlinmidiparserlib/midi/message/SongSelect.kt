/*
 * Holds a song select message's song number; fromData parses a raw message and bytes rebuilds the
 * two-byte form.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class SongSelect(var songNumber: UByte): DeepCopyable {
    val bytes: List<UByte>
        get() = listOf(StatusType.SongSelect.statusByte, songNumber)

    override fun deepCopy(): SongSelect = copy()

    companion object {
        fun fromData(data: List<UByte>): SongSelect {
            // The mask keeps only the low seven bits, so 0x85 becomes 5.
            return SongSelect(data[1] and 0x7F.toUByte())
        }
    }
}
