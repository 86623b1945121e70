/*
 * Decodes a raw NoteOn message into channel, note and velocity, and rebuilds the message bytes
 * from those fields.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class NoteOn(var channel: Long, var note: Long, var velocity: Long) : DeepCopyable {
    companion object {
        /**
         * Reads three elements: a first byte of 0x95 yields channel 5, and a data byte of 0xC0
         * becomes 0x40.
         */
        fun fromData(data: List<UByte>): NoteOn = NoteOn((data[0] and 0x0F.toUByte()).toLong(), (data[1] and 0x7Fu).toLong(), (data[2] and 0x7Fu).toLong())
    }

    override fun deepCopy(): NoteOn = copy()

    val bytes: List<UByte>
        get() =
            listOf(((StatusType.NoteOn.statusByte.toInt() or channel.toInt()).toUByte()), note.toUByte(), velocity.toUByte())
}
